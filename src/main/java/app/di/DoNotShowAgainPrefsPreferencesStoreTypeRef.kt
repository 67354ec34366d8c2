package app.di

import app.parking.data.PreferencesStore
import sh.TypeReference

/**
 * This is the PreferencesStore type that DoNotShowAgainPrefsBinding resolves through this class's
 * supertype.
 */
class DoNotShowAgainPrefsPreferencesStoreTypeRef : TypeReference<PreferencesStore>()
