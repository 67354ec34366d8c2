/*
 * Reopens the add-card dialog when the card-scan request returns, logging analytics for non-OK
 * results. showCardScanner saves its cardScanActive flag in this singleton and opens the dialog.
 * On result 111, a cancel logs CARD_SCAN_CANCELED and any code other than OK logs
 * CARD_SCAN_FAILED. In every case the dialog opens again with the saved flag and no loading title.
 */
package analytics

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.AddNewCardDialog

/**
 * Обработчик результата сканирования карты
 */
object CardScanResultHandler {
    private var cardScanActive = false

    fun onActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        // 111 — код запроса сканирования карты
        if (requestCode == 111) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // успешное сканирование не логируется
                }
                Activity.RESULT_CANCELED -> {
                    AnalyticsTracker.trackSimpleEvent("CARD_SCAN_CANCELED")
                }
                else -> {
                    AnalyticsTracker.trackSimpleEvent("CARD_SCAN_FAILED")
                }
            }

            AddNewCardDialog.show(activity.supportFragmentManager,
                100, "",
                "", cardScanActive)
        }
    }

    fun showCardScanner(activity: AppCompatActivity, cardScanActive: Boolean = false,
                        titleLoading: String? = null) {
        // Saved so that onActivityResult reopens the dialog in the same mode.
        this.cardScanActive = cardScanActive
        AddNewCardDialog.show(activity.supportFragmentManager, 100,
            "",
            "", cardScanActive, titleLoading)
    }
}
