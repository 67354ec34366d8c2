/*
 * Holds one captured group's matched text and its range in the input.
 */
package app.text

data class MatchGroup(
    val value: String,
    val range: IntRange
)
