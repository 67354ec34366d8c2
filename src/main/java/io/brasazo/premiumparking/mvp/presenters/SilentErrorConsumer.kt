/*
 * Error callback that discards the throwable silently, without any logging.
 */
package io.brasazo.premiumparking.mvp.presenters

internal object SilentErrorConsumer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // do nothing
    }
}
