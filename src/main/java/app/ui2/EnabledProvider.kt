/*
 * Declares a single synchronous check of whether something is enabled.
 */
package app.ui2

interface EnabledProvider {
    fun isEnabled(): Boolean
}
