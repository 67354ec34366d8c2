/*
 * Formats a card-number field while typing, keeping one space at each of indexes 4, 9 and 14, so
 * sixteen digits read as four groups in 19 characters. beforeTextChanged notes a single-character
 * delete over one of those spaces. afterTextChanged then removes the digit before that space and
 * re-spaces the whole text. It calls the lambda once the text is exactly 19 characters long, and
 * ignores its Boolean result.
 */
package analytics

import android.text.Editable
import android.text.TextWatcher

class CardNumberFormatter(private val changeRequestLambda: () -> Boolean) : TextWatcher {
    /**
     * Set while afterTextChanged makes its own inserts and deletes, so the calls those edits
     * trigger return at once instead of recursing.
     */
    @Volatile private var isEditing: Boolean = false
    @Volatile private var deleteSpacePending: Boolean = false
    @Volatile private var deletePosition: Int = 0

    private fun isDeletion(s: CharSequence, count: Int, after: Int) = s.length > after && count == 1

    private fun isSpacePosition(position: Int): Boolean {
        return position % 5 == 4 && position < 19
    }

    private fun hasSpaceAt(s: CharSequence, position: Int): Boolean {
        return s.length > position && s[position] == ' '
    }

    override fun afterTextChanged(s: Editable) {
        if (isEditing) return

        isEditing = true

        // Backup фильтров
        val oldFilters = s.filters
        // Input filters are cleared during the rewrite so none can reject an inserted space; they
        // are restored afterwards.
        s.filters = emptyArray()

        // Обработка удаления пробела
        if (deleteSpacePending) {
            // Example: a backspace on the space in "1234 5" leaves "12345". This step removes
            // index 3, giving "1235", and no space is added because nothing follows index 4.
            s.delete(deletePosition - 1, deletePosition)
            deleteSpacePending = false
        }

        // Форматирование пробелов
        var i = 0
        while (i <= s.length) {
            if (isSpacePosition(i)) {
                if (!hasSpaceAt(s, i) && s.length > i) {
                    s.insert(i, " ")
                    continue
                }
            } else if (hasSpaceAt(s, i)) {
                s.delete(i, i + 1)
                continue
            }
            i++
        }

        s.filters = oldFilters
        isEditing = false

        // Вызов changeRequestLambda при полном вводе
        if (s.length == 19) {
            changeRequestLambda()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Запоминание пробела для удаления
        if (isDeletion(s, count, after) && isSpacePosition(start) && hasSpaceAt(s, start)) {
            deleteSpacePending = true
            deletePosition = start
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
