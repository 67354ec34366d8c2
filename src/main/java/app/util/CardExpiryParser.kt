/*
 * Splits an MM/YY expiry into month and 2000-based year, with -1 for any part that is not a
 * number.
 */
package app.util

// "03/22" => Pair(03, 2022)
fun parseCardExpiry(formattedCardExpiry: String) = try {
    // No slash makes indexOf -1, so substring throws and (-1, -1) is returned.
    val firstSlash = formattedCardExpiry.indexOf('/')
    val month = formattedCardExpiry.substring(0, firstSlash).toIntOrNull() ?: -1
    val year = formattedCardExpiry.substring(firstSlash + 1).toIntOrNull()?.plus(2000) ?: -1
    Pair(month, year)
} catch (e: StringIndexOutOfBoundsException) {
    Pair(-1, -1)
}
