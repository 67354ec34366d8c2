/*
 * Type token for WalletPaymentsPager, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.WalletPaymentsPager
import org.kodein.type.TypeReference

class WalletHistoryKey : TypeReference<WalletPaymentsPager>()
