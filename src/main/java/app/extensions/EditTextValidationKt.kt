/*
 * Input helpers for EditText fields: uppercase filtering, clearing a TextInputLayout error as soon
 * as its field is edited, and validators. Each validator calls onValidationError and returns false
 * when its check fails, and otherwise returns true without calling it. Optional variants accept an
 * empty field and required ones reject it.
 */
package app.extensions

import analytics.InputValidator
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

internal fun EditText.forceUppercase() {
    // Appends to the existing filters instead of replacing them, so each call adds another
    // AllCaps.
    filters = filters + InputFilter.AllCaps()
}

internal infix fun EditText.attachErrorClearer(input: TextInputLayout) {
    addTextChangedListener(object : TextWatcher {
        // Fires after every edit, including text set from code, so any error shown is cleared on
        // the next change.
        override fun afterTextChanged(s: Editable?) {
            input.apply {
                error = null
                isErrorEnabled = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Each map entry pairs a field with the layout that shows its error.
 */
internal fun Map<out EditText, TextInputLayout>.attachErrorClearers() {
    forEach {
        it.key.attachErrorClearer(it.value)
    }
}

internal fun EditText.validateOptionalEmail(onValidationError: () -> Unit): Boolean =
    if (InputValidator.isEmpty(this) || InputValidator.isValidEmail(this)) {
        true
    } else {
        onValidationError()
        false
    }

internal fun EditText.validateRequiredEmail(onValidationError: () -> Unit): Boolean =
    if (InputValidator.isEmpty(this) || !InputValidator.isValidEmail(this)) {
        onValidationError()
        false
    } else {
        true
    }

internal fun EditText.validateNotBlank(onValidationError: () -> Unit): Boolean =
    if (InputValidator.isEmpty(this)) {
        onValidationError()
        false
    } else {
        true
    }

/**
 * Empty text fails before the format check runs.
 */
internal fun EditText.validateRequiredEmailOrPhone(onValidationError: () -> Unit): Boolean =
    if (InputValidator.isEmpty(this) || !InputValidator.isEmailOrPhone(this)) {
        onValidationError()
        false
    } else {
        true
    }

internal fun EditText.validateOptionalPhone(onValidationError: () -> Unit): Boolean =
    if (InputValidator.isEmpty(this) || InputValidator.isValidPhone(this)) {
        true
    } else {
        onValidationError()
        false
    }

internal fun EditText.validateRequiredPhone(onValidationError: () -> Unit): Boolean =
    if (InputValidator.isEmpty(this) || !InputValidator.isValidPhone(this)) {
        onValidationError()
        false
    } else {
        true
    }
