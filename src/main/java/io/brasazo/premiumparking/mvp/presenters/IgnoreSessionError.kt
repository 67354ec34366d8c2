/*
 * Error handler that discards the throwable and does nothing.
 */
package io.brasazo.premiumparking.mvp.presenters

internal object IgnoreSessionError : (Throwable) -> Unit {

  override fun invoke(it: Throwable) = Unit
}
