/*
 * Error callback that drops the throwable without logging or rethrowing it.
 */
package io.brasazo.premiumparking.mvp.presenters

internal object IgnoredErrorConsumer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // ignore
    }
}
