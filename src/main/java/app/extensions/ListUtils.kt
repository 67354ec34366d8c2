/*
 * Null receivers become a new empty ArrayList; others return unchanged.
 */
package app.extensions

fun <T> ArrayList<T>?.orEmptyArrayList(): ArrayList<T> = this ?: ArrayList(0)
fun <T> List<T>?.orEmptyList(): List<T> = this ?: ArrayList(0)
