/*
 * Kodein TypeReference subclass capturing SessionCheckoutPresenter as a type token; visibility
 * checks are suppressed file-wide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.SessionCheckoutPresenter
import org.kodein.type.TypeReference

class SessionCheckoutPresenterTypeRef : TypeReference<SessionCheckoutPresenter>()
