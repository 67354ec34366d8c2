/*
 * Shows an offline message on a yellow card. Two phrases in the message are made tappable; each
 * tap opens the phone dialer with the support number and logs an analytics event. As a
 * ContentViewCallback the card can act as snackbar content: it scales in with an overshoot and
 * does nothing when animating out. setMessage rebuilds the links for a new message.
 */
package io.brasazo.premiumparking.widgets

import analytics.AnalyticsTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import app.extensions.applyClickableSpan
import app.extensions.dpToPx
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.ContentViewCallback
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ViewNoConnectionBinding

class NoConnectionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    @StringRes messageRes: Int = R.string.you_are_offline_message
) : CardView(context, attrs, defStyle), ContentViewCallback {

    private val binding: ViewNoConnectionBinding by viewBinding(
        ViewNoConnectionBinding::class.java,
        CreateMethod.INFLATE,
        false
    )

    init {
        binding.tvDesc.text = buildOfflineMessage(messageRes)
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        radius = context.resources.dpToPx(4)
        setCardBackgroundColor(context.getColor(R.color.accent_yellow))
    }

    /**
     * Adds the span to the passed SpannableString and returns that same object, which lets calls
     * nest.
     */
    private fun applyCallLink(
        spannableString: SpannableString,
        @StringRes anchorText: Int,
        isBold: Boolean
    ): SpannableString {
        spannableString.applyClickableSpan(
            context.getString(anchorText),
            isBold,
            action = {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user must
                    // still place the call.
                    data = Uri.parse("tel:${context.getString(R.string.contact_phone)}")
                }
                context.startActivity(intent)
                AnalyticsTracker.trackSimpleEvent(ANALYTIC_OFFLINE_CALL_SUPPORT)
            }
        )
        return spannableString
    }

    /**
     * The inner call links the plain call_us_at phrase, and the outer call links call_us_at_phone
     * in bold.
     */
    private fun buildOfflineMessage(@StringRes message: Int): SpannableString {
        val spannable = applyCallLink(
            applyCallLink(SpannableString(context.getString(message)), R.string.call_us_at, isBold = false),
            R.string.call_us_at_phone,
            isBold = true
        )

        return spannable
    }

    override fun animateContentOut(p0: Int, p1: Int) {
        // Nothing to do here for now
    }

    /**
     * Both parameters are ignored. The card grows from zero to full size on both axes over 500ms,
     * and the overshoot briefly pushes the scale past 1.
     */
    override fun animateContentIn(p0: Int, p1: Int) {
        val scaleAnimationX = ObjectAnimator.ofFloat(
            this,
            View.SCALE_X,
            0f,
            1f
        )

        val scaleAnimationY = ObjectAnimator.ofFloat(
            this,
            View.SCALE_Y,
            0f,
            1f
        )

        val scaleAnimation = AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            duration = 500L
            playTogether(
                scaleAnimationX,
                scaleAnimationY
            )
        }

        scaleAnimation.start()
    }

    /**
     * toString drops the spans, so only the plain text comes back.
     */
    fun getMessage(): String {
        return binding.tvDesc.text.toString()
    }

    fun setMessageMaxLines(lines: Int) {
        binding.tvDesc.maxLines = lines
    }

    /**
     * Rebuilds the spans because a bare string would lose the call links.
     */
    fun setMessage(@StringRes message: Int) {
        binding.tvDesc.text = buildOfflineMessage(message)
        invalidate()
    }

    companion object {
        private const val ANALYTIC_OFFLINE_CALL_SUPPORT = "OFFLINE_CALL_SUPPORT"
    }
}
