/*
 * Fills a subscription wallet explainer from one DTO. It builds a heading that combines the rate
 * and location names, and a total line from a formatted price and a date. setSubscriptionFields is
 * the only public entry point and writes both texts on every call.
 */
package io.brasazo.premiumparking.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import analytics.PriceFormatter
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto
import io.brasazo.premiumparking.databinding.LayoutSubscriptionWalletExplainerBinding
import app.util.fromHtml

class SubscriptionWalletExplainerLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val binding by viewBinding(LayoutSubscriptionWalletExplainerBinding::class.java, CreateMethod.INFLATE, false)

    private fun setRateAndLocation(rateName: String?, locationName: String?) {
        // A null rate name falls back to the generic subscription string, while locationName is
        // passed through unchanged.
        binding.nameText.text = context.getString(
            R.string.subscription_at_location,
            rateName ?: context.getString(R.string.subscription),
            locationName
        )
    }

    private fun setReduceMessage(date: String?, orderTotal: Double) {
        // The formatted price and the date go into an HTML string resource, and fromHtml turns its
        // markup into styled text before it is set.
        binding.totalText.text = context.getString(
            R.string.subscription_wallet_reduce,
            PriceFormatter.formatPrice(context, orderTotal),
            date
        ).fromHtml()
    }

    fun setSubscriptionFields(subscription: SubscriptionWalletExplainerDto) {
        setRateAndLocation(subscription.rateName, subscription.locationName)
        setReduceMessage(subscription.date, subscription.orderTotal)
    }
}
