/*
 * A card that shows a rate message and reports every show or hide to a single listener. The
 * listener receives true when the card is shown, and false when it is hidden by an empty message
 * or by the close icon.
 */
package io.brasazo.premiumparking.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ViewRateDetailsBinding
import app.extensions.hideView
import app.extensions.showView

class RateDetailsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(context, attrs, defStyleAttrs) {

    private val binding by viewBinding(ViewRateDetailsBinding::class.java, CreateMethod.INFLATE, false)

    /**
     * The default does nothing, so callbacks that fire before setListener are dropped; setListener
     * replaces any earlier listener.
     */
    private var listener: (Boolean) -> Unit = {}

    init {
        binding.closeIcon.setOnClickListener {
            listener(false)
            hideView()
        }
        setBackgroundColor(context.getColor(R.color.transparent))
    }

    fun setListener(listener: ((Boolean) -> Unit)) {
        this.listener = listener
    }

    fun setMessage(message: String?) {
        when {
            message.isNullOrEmpty() -> {
                listener(false)
                hideView()
            }
            // Text equal to the current text does nothing: there is no callback and no visibility
            // change. So after the close icon has hidden the card, the same message does not show
            // it again.
            binding.messageText.text.toString() != message -> {
                binding.messageText.text = message
                listener(true)
                showView()
            }
        }
    }
}
