/*
 * Captures EndlessCheckoutPresenter as a runtime type token for Kodein binding lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.EndlessCheckoutPresenter
import org.kodein.type.TypeReference

class EndlessCheckoutPresenterKey : TypeReference<EndlessCheckoutPresenter>()
