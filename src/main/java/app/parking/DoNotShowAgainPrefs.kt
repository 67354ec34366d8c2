package app.parking

import app.parking.data.PreferencesStore

class DoNotShowAgainPrefs(private val sharedPreferencesRepository: PreferencesStore) {
    companion object {
        private const val DO_NOT_SHOW_AGAIN = "doNotShowAgain"
    }

    /**
     * Reads the key that setDoNotShowAgain writes, with false when the key is unset.
     */
    val isDoNotShowAgain: Boolean
        get() = sharedPreferencesRepository.getBoolean(DO_NOT_SHOW_AGAIN, false)

    fun setDoNotShowAgain(value: Boolean) {
        sharedPreferencesRepository.putBoolean(DO_NOT_SHOW_AGAIN, value)
    }
}
