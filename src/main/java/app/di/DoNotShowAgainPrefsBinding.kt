package app.di

import app.parking.DoNotShowAgainPrefs
import sh.r_2
import app.parking.data.PreferencesStore

/**
 * Each invoke resolves the PreferencesStore afresh and constructs a new DoNotShowAgainPrefs around
 * it.
 */
internal object DoNotShowAgainPrefsBinding : (nh.m_2) -> DoNotShowAgainPrefs {
    override fun invoke(binding: nh.m_2): DoNotShowAgainPrefs = DoNotShowAgainPrefs(
        dataStore = binding.b().d(
            sh.d(
                r_2.e(DoNotShowAgainPrefsPreferencesStoreTypeRef().superType),
                PreferencesStore::class.java
            ),
            null
        )
    )
}
