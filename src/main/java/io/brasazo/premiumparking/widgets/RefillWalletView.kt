/*
 * A card that asks the user to refill the wallet. It has a settable message, an action button with
 * its own listener, and a dismiss text that hides the card.
 */
package io.brasazo.premiumparking.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ViewRefillWalletBinding
import app.extensions.hideView

class RefillWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(context, attrs, defStyleAttrs) {

    private val binding by viewBinding(ViewRefillWalletBinding::class.java, CreateMethod.INFLATE, false)

    init {
        // Inside the class, hideView() resolves to the private member below, not to the extension.
        binding.dismissText.setOnClickListener { hideView() }
        setBackgroundColor(context.getColor(R.color.transparent))
    }

    /**
     * Calling hideView() on this would resolve to this member again and recurse without end.
     */
    private fun hideView() {
        // Typed as View so the extension is called instead of this member
        val view: View = this
        view.hideView()
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    fun setActionText(@StringRes text: Int) {
        binding.actionButton.setText(text)
    }

    fun setMessage(text: String) {
        binding.messageText.text = text
    }

    fun setOnActionClickListener(onActionClick: () -> Unit) {
        // Each call replaces the previous click listener on the button.
        binding.actionButton.setOnClickListener { onActionClick.invoke() }
    }
}
