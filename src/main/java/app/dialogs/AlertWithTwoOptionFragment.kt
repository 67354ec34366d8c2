package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.events.ClickNegativeEvent
import app.events.ClickPositiveEvent
import io.brasazo.premiumparking.events.Events

/**
 * The app's message dialog: a title, a message, a positive and an optional negative button, and
 * optionally a text field. A click posts ClickPositiveEvent (with the field's text) or
 * ClickNegativeEvent carrying the request code, and the screen that asked reacts to its own code.
 * Shown through [DialogHelper].
 */
class AlertWithTwoOptionFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestCode = args.getInt(KEY_REQUEST_CODE)
        val input = args.getString(KEY_INPUT)?.let { text ->
            EditText(requireContext()).apply { setText(text) }
        }
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(args.getString(KEY_POSITIVE)) { _, _ ->
                Events.post(ClickPositiveEvent(requestCode, input?.text?.toString()))
            }
        args.getString(KEY_NEGATIVE)?.takeIf { it.isNotEmpty() }?.let { negative ->
            builder.setNegativeButton(negative) { _, _ -> Events.post(ClickNegativeEvent(requestCode)) }
        }
        input?.let { builder.setView(it) }
        return builder.create()
    }

    internal companion object {
        private const val KEY_REQUEST_CODE = "request_code"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"
        private const val KEY_INPUT = "input"

        fun newInstance(
            requestCode: Int,
            title: String?,
            message: String?,
            positiveText: String?,
            negativeText: String?,
            input: String? = null
        ) = AlertWithTwoOptionFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_REQUEST_CODE, requestCode)
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_POSITIVE, positiveText)
                putString(KEY_NEGATIVE, negativeText)
                putString(KEY_INPUT, input)
            }
        }
    }
}
