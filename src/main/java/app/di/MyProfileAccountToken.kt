package app.di

import app.parking.AccountInteractor
import sh.o_2

/**
 * Empty subclass adding only the AccountInteractor type argument, used by MyProfileFactory.
 */
class MyProfileAccountToken : o_2<AccountInteractor>()
