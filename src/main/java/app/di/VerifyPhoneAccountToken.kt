package app.di

import app.parking.AccountInteractor
import sh.o_2

/**
 * Empty subclass adding only AccountInteractor, used by VerifyPhoneFactory.
 */
class VerifyPhoneAccountToken : o_2<AccountInteractor>()
