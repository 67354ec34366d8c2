package app.dialogs

import analytics.CardNumberFormatter
import analytics.ExpiryDateFormatter
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import org.joda.time.LocalDate

/**
 * A card as typed into one of the card forms (add-card popup, add-card step of the purchase flow,
 * wallet refill): the number's digits, the expiry month and four-digit year, and the CVC.
 */
class CardFields(val number: String, val expMonth: Int, val expYear: Int, val cvc: String)

/**
 * Formats a card form while it is typed: the number in groups of four, the expiry as MM/YY. A
 * complete number moves on to the expiry, a complete expiry to the CVC.
 */
fun formatCardFields(number: EditText, expiry: EditText, cvc: EditText) {
    number.addTextChangedListener(CardNumberFormatter { expiry.requestFocus() })
    expiry.addTextChangedListener(ExpiryDateFormatter { cvc.requestFocus() })
}

/**
 * Checks a card form in field order and returns the card, or null after putting the first failing
 * field's message into its layout: 13 to 16 digits, an MM/YY expiry not before this month, a CVC
 * of 3 or 4 digits. Whether the number is a real card is Stripe's answer.
 */
fun readCardFields(
    number: EditText, numberLayout: TextInputLayout,
    expiry: EditText, expiryLayout: TextInputLayout,
    cvc: EditText, cvcLayout: TextInputLayout,
    today: LocalDate = LocalDate.now()
): CardFields? {
    val context = number.context
    val digits = number.text.toString().replace(" ", "")
    if (digits.length !in 13..16 || !digits.all { it.isDigit() }) {
        numberLayout.error = context.getString(R.string.validate_card_number)
        return null
    }
    val expiryParts = expiry.text.toString().split("/")
    val month = expiryParts.getOrNull(0)?.takeIf { it.length == 2 }?.toIntOrNull()
    val year = expiryParts.getOrNull(1)?.takeIf { it.length == 2 }?.toIntOrNull()?.plus(2000)
    if (expiryParts.size != 2 || month == null || month !in 1..12 || year == null ||
        year * 12 + month < today.year * 12 + today.monthOfYear
    ) {
        expiryLayout.error = context.getString(R.string.validate_card_expiry)
        return null
    }
    val code = cvc.text.toString()
    if (code.length !in 3..4 || !code.all { it.isDigit() }) {
        cvcLayout.error = context.getString(R.string.validate_card_cvc)
        return null
    }
    return CardFields(digits, month, year, code)
}
