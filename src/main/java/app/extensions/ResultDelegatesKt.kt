/*
 * Returns a Lazy's value, initializing it on first access.
 */
package app.extensions

fun resultValue(property: Lazy<*>): Any? {
    return property.value
}
