/*
 * Decides whether the wallet is empty for a first-time explainer. A stored flag, true until
 * markExplainerShown clears it, gates one wallet-payments request.
 */
package app.parking2

import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.PreferencesStore
import io.brasazo.premiumparking.api.models.WalletPayment
import io.reactivex.rxjava3.core.Single

class WalletExplainerStore(
        private val api: ParkingApi,
        private val sharedPreferencesRepository: PreferencesStore
) {

    companion object {
        const val KEY_FIRST_WALLET_EXPLAINER = "firstWalletExplainer"
    }

    /**
     * Emits true only when the flag is still set and the returned payments list is empty; once the
     * flag is false it returns false at once with no API call.
     */
    fun isWalletEmpty(): Single<Boolean> {
        if (shouldShowExplainer()) {
            return api.listWalletPayments(1)
                    .map {
                        hasNoPayments(it)
                    }
                    .singleIoToMainThread()
        } else {
            return Single.just(false)
        }
    }

    fun markExplainerShown() {
        // Writing false makes every later isWalletEmpty call skip the request.
        sharedPreferencesRepository.putBoolean(KEY_FIRST_WALLET_EXPLAINER, false)
    }

    private fun hasNoPayments(listHolder: WalletPayment.ListHolder) = listHolder.payments.isEmpty()

    /**
     * Defaults to true, so the list is requested whenever no value has been stored yet.
     */
    private fun shouldShowExplainer() = sharedPreferencesRepository.getBoolean(KEY_FIRST_WALLET_EXPLAINER, true)

}
