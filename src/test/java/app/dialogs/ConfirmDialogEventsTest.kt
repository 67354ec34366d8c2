package app.dialogs

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.events.ClickPositiveEvent
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.events.Events
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A screen asks a question through DialogHelper and waits on the Events bus for the answer with
 * its request code (e.g. "retry" after a location failed to load); its subscription ends with it.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogEventsTest {

    @Test
    fun positiveAnswerReachesTheAskingScreenUntilItIsDestroyed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.setup()
        val answered = mutableListOf<Int?>()
        Events.subscribe<ClickPositiveEvent>(activity) { answered += it.requestCode }

        DialogHelper.showConfirmDialog(activity, activity.supportFragmentManager, 101, "Error", "Try again?", "Retry", "Cancel")
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Int?>(101), answered)

        controller.pause().stop().destroy()
        Events.post(ClickPositiveEvent(102, null))
        assertEquals(listOf<Int?>(101), answered)
    }
}
