/*
 * Wraps one tag string; instances compare equal when their strings match.
 */
package app.messages

data class Tag(val tag: String)
