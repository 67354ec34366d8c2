/*
 * Captures ContactInfoPresenter as a runtime type token for binding lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ContactInfoPresenter
import org.kodein.type.TypeReference

class ContactInfoPresenterKey : TypeReference<ContactInfoPresenter>()
