/*
 * Type token for WalletRefillInteractor, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.WalletRefillInteractor
import org.kodein.type.TypeReference

class WalletAccountKey : TypeReference<WalletRefillInteractor>()
