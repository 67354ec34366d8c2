/*
 * Persists two payment-default flags in a PreferencesStore, each under its own key, and reads each
 * as false until it is set.
 */
package app.parking.data

class PaymentDefaultsPreferences(private val sharedPreferencesRepository: PreferencesStore) :
    PaymentDefaultsStore {
    /**
     * Setting one flag never clears the other, so both flags can be true at once.
     */
    override fun setGooglePayDefault(value: Boolean) {
        sharedPreferencesRepository.putBoolean("google_pay_is_default", value)
    }

    override val isGooglePayDefault: Boolean
        get() = sharedPreferencesRepository.getBoolean("google_pay_is_default", false)

    override val isWalletDefault: Boolean
        get() = sharedPreferencesRepository.getBoolean("wallet_is_default", false)

    override fun setWalletDefault(value: Boolean) {
        sharedPreferencesRepository.putBoolean("wallet_is_default", value)
    }
}
