package app.di

import io.brasazo.premiumparking.mvp.presenters.ContactInfoPresenter
import types.TypeReference

/**
 * Captures ContactInfoPresenter as a type argument, readable through superType.
 */
class ContactInfoPresenterKey : TypeReference<ContactInfoPresenter>()
