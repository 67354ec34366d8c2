package app.di

import app.params.ParkingCardParams
import sh.o_2

/**
 * Empty subclass adding only the ParkingCardParams type argument.
 */
class PasswordParamsTypeToken : o_2<ParkingCardParams>()
