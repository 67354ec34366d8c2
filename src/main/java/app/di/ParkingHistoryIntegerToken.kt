package app.di

import sh.o_2

/**
 * Empty subclass adding only the Int type argument.
 */
class ParkingHistoryIntegerToken : o_2<Int>()
