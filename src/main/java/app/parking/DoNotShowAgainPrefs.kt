package app.parking

import app.parking.data.PreferencesStore

class DoNotShowAgainPrefs(private val sharedPreferencesRepository: PreferencesStore) {
    companion object {
        private const val DO_NOT_SHOW_AGAIN = "doNotShowAgain"
    }

    /**
     * Reads the same key as readDoNotShowAgain, with false when the key is unset.
     */
    val isDoNotShowAgain: Boolean
        get() = sharedPreferencesRepository.getBoolean(DO_NOT_SHOW_AGAIN, false)

    fun readDoNotShowAgain(defaultValue: Boolean): Boolean {
        return sharedPreferencesRepository.getBoolean(DO_NOT_SHOW_AGAIN, defaultValue)
    }
}
