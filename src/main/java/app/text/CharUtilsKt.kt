package app.text

fun Char.decimalValue(): Int {
    val digit = Character.digit(this, 10)
    // Any negative result from Character.digit throws here.
    if (digit < 0) {
        throw IllegalArgumentException("Char $this is not a decimal digit")
    }
    return digit
}

/** Compares this char with the other char ignoring case if [ignoreCase] is true. */
fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean = if (this == other) true
else if (!ignoreCase) false
else {
    val uc = this.uppercaseChar()
    val otherUc = other.uppercaseChar()
    // Comparing lowercase forms also matches chars whose uppercase forms differ.
    uc == otherUc || uc.lowercaseChar() == otherUc.lowercaseChar()
}

/** Returns a string representation of this char converted to title case. */

fun Char.toTitleString(): String = CaseUtils.toTitleCase(this)
