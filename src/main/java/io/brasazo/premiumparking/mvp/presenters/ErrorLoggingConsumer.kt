package io.brasazo.premiumparking.mvp.presenters

import logging.Logger

/**
 * Logs each subscription error and otherwise swallows it.
 */
internal object ErrorLoggingConsumer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.logError(error)
    }
}
