/*
 * Abstracts text lookup and money formatting so that callers can produce strings without touching
 * an Android Context.
 */
package app.parking.data

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface StringResources {
    fun getFormattedString(@StringRes resId: Int, vararg args: Any?): String
    /**
     * quantity picks the plural form, and args fill the placeholders.
     */
    fun getFormattedQuantityString(
        @PluralsRes resId: Int,
        quantity: Int,
        vararg args: Any?
    ): String

    fun formatCurrency(amount: Double): String
    fun formatPrice(amount: Double): String

    /**
     * Gets the display density of the device screen
     */
    val density: Int

    fun getString(@StringRes resId: Int): String
}
