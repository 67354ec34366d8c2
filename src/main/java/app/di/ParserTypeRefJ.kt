package app.di

import app.parking.WalletRefillInteractor
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to WalletRefillInteractor.
 */
public class ParserTypeRefJ : o_2<WalletRefillInteractor>()
