package app.text

object CaseUtils {
    internal fun toTitleCase(c: Char): String {
        val str = c.toString().uppercase()
        return if (str.length > 1) {
            if (c == '\u0149') str else str[0] + str.substring(1).lowercase()
        } else {
            c.titlecaseChar().toString()
        }
    }

}
