package app.di

import app.parking.AccountInteractor
import types.TypeReference

/**
 * Captures AccountInteractor for the profile argument of ContactInfoPresenterFactory.
 */
class ContactInfoKeyA : TypeReference<AccountInteractor>()
