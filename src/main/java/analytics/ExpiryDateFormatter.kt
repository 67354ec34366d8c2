/*
 * Formats an expiry field as MM/YY while typing, keeping one slash at index 2 and removing it
 * anywhere else. A backspace over the slash, noted in beforeTextChanged, also deletes the digit
 * before it in afterTextChanged. A leading digit from 2 to 9 is padded with a zero. The lambda
 * runs whenever five or more characters are present.
 */
package analytics

import android.text.Editable
import android.text.TextWatcher

class ExpiryDateFormatter(private val changeRequestLambda: () -> Boolean) : TextWatcher {
    @Volatile private var isEditing: Boolean = false
    @Volatile private var deleteSlashPending: Boolean = false
    @Volatile private var deletePosition: Int = 0

    private fun isDeletion(s: CharSequence, count: Int, after: Int) = s.length > after && count == 1

    private fun isSlashPosition(position: Int): Boolean = position == 2

    private fun hasSlashAt(s: CharSequence, position: Int): Boolean =
        s.length > position && s[position] == '/'

    override fun afterTextChanged(s: Editable) {
        if (isEditing) return

        isEditing = true

        val oldFilters = s.filters
        s.filters = emptyArray()

        // Обработка удаления слеша
        if (deleteSlashPending) {
            // Example: a backspace on "05/" leaves "05", and this step removes the 5, giving "0".
            s.delete(deletePosition - 1, deletePosition)
            deleteSlashPending = false
        }

        // No month starts with 2 to 9, so "5" becomes "05". It then becomes "05/", because here
        // the slash is inserted even at the end of the text.
        if (s.isNotEmpty() && s.first() in '2'..'9') {
            s.insert(0, "0")
        }

        // Форматирование слеша
        var i = 0
        while (i <= s.length) {
            if (isSlashPosition(i)) {
                if (!hasSlashAt(s, i)) {
                    s.insert(i, "/")
                    continue
                }
            } else if (hasSlashAt(s, i)) {
                s.delete(i, i + 1)
                continue
            }
            i++
        }

        s.filters = oldFilters
        isEditing = false

        // Вызов changeRequestLambda при полном вводе
        if (s.length >= 5) {
            changeRequestLambda()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Запоминание слеша для удаления
        if (isDeletion(s, count, after) && isSlashPosition(start) && hasSlashAt(s, start)) {
            deleteSlashPending = true
            deletePosition = start
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
