/*
 * Singleton no-argument callback that does nothing, used as a completion handler.
 */
package io.brasazo.premiumparking.mvp.presenters

internal object EmptyCompletionAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }
}
