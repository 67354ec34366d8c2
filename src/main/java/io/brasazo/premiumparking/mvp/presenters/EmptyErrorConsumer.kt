/*
 * Error callback that discards the error, used by onReplaceVehicle so failures do nothing.
 */
package io.brasazo.premiumparking.mvp.presenters

internal object EmptyErrorConsumer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) = Unit
}
