/*
 * Singleton no-argument callback that does nothing, passed where a completion handler is required.
 */
package io.brasazo.premiumparking.mvp.presenters

internal object EmptyAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
