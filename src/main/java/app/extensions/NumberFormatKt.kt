/*
 * Numeric helpers. milesToFeet truncates, so 1.0001 miles gives 5280.
 */
package app.extensions

fun Double?.doubleOrZero(): Double = this ?: 0.0

fun Double.formatDecimal(decimals: Int): String = "%.${decimals}f".format(this)

fun Float.milesToFeet(): Int = (this * 5280).toInt()
