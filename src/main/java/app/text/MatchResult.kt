/*
 * One match's text, range and group values; next() returns the following match or null.
 */
package app.text

interface MatchResult {
    val value: String
    val range: IntRange

    fun next(): MatchResult?
    val groupValues: List<String>
}
