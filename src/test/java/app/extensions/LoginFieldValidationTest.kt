/*
 * Sends each input through validateRequiredEmailOrPhone on a fresh EditText and counts how often
 * the error callback runs. The test expects accepted text to return true with no callback, and
 * rejected text to return false with exactly one callback.
 */
package app.extensions

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in's login field takes an e-mail or a phone number; anything else shows the field's error. */
@RunWith(RobolectricTestRunner::class)
class LoginFieldValidationTest {

    private fun validate(text: String): Pair<Boolean, Int> {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.setText(text)
        var errors = 0
        // The left side of to is evaluated first, so errors is read only after validation has run
        // its callback.
        return field.validateRequiredEmailOrPhone { errors++ } to errors
    }

    @Test
    fun acceptsEmailOrPhoneAndRejectsTheRest() {
        assertEquals(true to 0, validate("driver@example.com"))
        assertEquals(true to 0, validate("+1 (555) 123-4567"))
        assertEquals(false to 1, validate("driver@"))
        // The seven-digit local number is rejected, while the ten-digit number with a country code
        // above is accepted.
        assertEquals(false to 1, validate("555-1234"))
        assertEquals(false to 1, validate("   "))
    }
}
