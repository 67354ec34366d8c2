/*
 * Implements the text-formatting contract on an Android Context. String and plural lookups go to
 * the Context's resources, and money amounts go to PriceFormatter.
 */
package app.parking.data

import android.content.Context
import androidx.annotation.StringRes
import analytics.PriceFormatter

class AndroidStringResources(private val context: Context) : StringResources {
    override fun getFormattedString(@StringRes resId: Int, vararg args: Any?): String {
        return context.getString(resId, *args)
    }

    override fun getFormattedQuantityString(
        resId: Int,
        quantity: Int,
        vararg args: Any?
    ): String {
        // quantity only selects the plural form, so pass the number again in args if the text
        // shows it.
        return context.resources.getQuantityString(resId, quantity, *args)
    }

    override fun formatCurrency(amount: Double): String {
        val formatter = PriceFormatter
        return formatter.formatPriceOrStartParking(context, amount)
    }

    override fun formatPrice(amount: Double): String {
        val formatter = PriceFormatter
        return formatter.formatPrice(context, amount)
    }
    
    override val density: Int
        get() {
            // The float density is truncated before one is added, so a density of 2.75 yields 2 +
            // 1 = 3.
            return context.getResources().getDisplayMetrics().density.toInt() + 1
        }
    
    override fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
