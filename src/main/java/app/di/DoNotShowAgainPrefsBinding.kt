/*
 * Creates DoNotShowAgainPrefs from the container's PreferencesStore. It is registered as a
 * Provider, so every lookup builds a new instance.
 */
package app.di

import app.parking.DoNotShowAgainPrefs
import org.kodein.di.DirectDI as m_2
import app.parking.data.PreferencesStore
import org.kodein.di.instance

internal object DoNotShowAgainPrefsBinding : (m_2) -> DoNotShowAgainPrefs {
    override fun invoke(binding: m_2): DoNotShowAgainPrefs = DoNotShowAgainPrefs(
        sharedPreferencesRepository = binding.instance<PreferencesStore>()
    )
}
