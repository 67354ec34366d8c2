/*
 * Error callback that sends any received throwable to Timber at error level.
 */
package io.brasazo.premiumparking.mvp.presenters

import timber.log.Timber

internal object ErrorLoggingConsumer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
