/*
 * Full-screen variant of the offline notice. It shows a fixed message with two call links, which
 * are not bold, plus a retry button. Tapping a link opens the dialer with the support number and
 * logs the same analytics event as the card. The caller supplies the retry behavior through
 * setOnRetryClickListener.
 */
package io.brasazo.premiumparking.widgets

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.applyClickableSpan
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.LayoutNoConnectionBinding

class NoConnectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutNoConnectionBinding by viewBinding(
        LayoutNoConnectionBinding::class.java,
        CreateMethod.INFLATE,
        false
    )

    init {
        binding.tvMessage.text = buildOfflineMessage()
        // Needed for the clickable spans in the message to respond to taps.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun applyCallLink(
        spannableString: SpannableString,
        @StringRes anchorText: Int
    ): SpannableString {
        spannableString.applyClickableSpan(
            context.getString(anchorText),
            false,
            action = {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${context.getString(R.string.contact_phone)}")
                }
                context.startActivity(intent)
                AnalyticsTracker.trackSimpleEvent("OFFLINE_CALL_SUPPORT")
            }
        )
        return spannableString
    }

    private fun buildOfflineMessage(): SpannableString {
        // The inner call links call_us_at and the outer call links call_us_at_phone, both on the
        // same SpannableString.
        return applyCallLink(
            applyCallLink(
                SpannableString(context.getString(R.string.you_are_offline_unable_signal)),
                R.string.call_us_at
            ),
            R.string.call_us_at_phone
        )
    }

    /**
     * Each call replaces the previous retry action. The action is not given the clicked view.
     */
    fun setOnRetryClickListener(action: (() -> Unit)) {
        binding.btnRetry.setOnClickListener { action() }
    }
}
