package analytics

import android.util.Patterns
import android.widget.EditText

/** The checks behind the form validators of app.extensions (sign-in, sign-up, contact info, ...). */
object InputValidator {

    private val PHONE_SEPARATORS = Regex("[\\s().-]")
    private val PHONE = Regex("\\+?\\d{10,15}")

    fun isEmpty(field: EditText): Boolean = field.text.toString().isBlank()

    fun isValidEmail(field: EditText): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(field.text.toString().trim()).matches()

    /** 10 to 15 digits, optionally after a +; spaces, dots, dashes and parentheses are allowed between. */
    fun isValidPhone(field: EditText): Boolean =
        PHONE.matches(field.text.toString().trim().replace(PHONE_SEPARATORS, ""))

    fun isEmailOrPhone(field: EditText): Boolean = isValidEmail(field) || isValidPhone(field)
}
