package app.di

import app.parking.WalletRefillInteractor
import types.TypeReference

/**
 * Captures WalletRefillInteractor as the type argument, read back through superType.
 */
class WalletAccountKey : TypeReference<WalletRefillInteractor>()
