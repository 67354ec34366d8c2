package app.di

import app.parking.data.PreferencesStore
import types.TypeReference

/**
 * Captures PreferencesStore for the pref argument of PartnerContactInfoPresenterFactory.
 */
class PartnerContactKeyB : TypeReference<PreferencesStore>()
