/*
 * Formats a phone number as +C AAA-BBB-CCCC, treating ten-digit input as country code 1.
 */
package app.util

import java.util.regex.Pattern

fun formatPhoneNumber(phoneNumber: String): String {
    val newPhone = if (phoneNumber.length == 10) "1$phoneNumber" else phoneNumber
    val pattern = Pattern.compile("(\\+)?(\\d)?(\\d{3})(\\d{3})(\\d{4,10})")

    val matcher = pattern.matcher(newPhone)
    // For example, 5551234567 becomes +1 555-123-4567; input that does not match is returned as it
    // is, with any added 1.
    return if (matcher.matches()) {
        "+${if (!matcher.group(2).isNullOrEmpty()) matcher.group(2) else "1"} ${matcher.group(3)}-${matcher.group(4)}-${matcher.group(5)}"
    } else
        newPhone
}
