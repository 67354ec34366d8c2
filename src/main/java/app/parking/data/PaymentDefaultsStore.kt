/*
 * Contract for reading and writing the Google Pay and wallet default flags.
 */
package app.parking.data

interface PaymentDefaultsStore {
    fun setGooglePayDefault(value: Boolean)
    val isGooglePayDefault: Boolean
    val isWalletDefault: Boolean
    fun setWalletDefault(value: Boolean)
}
