package app.di

import sh.o_2

/**
 * Empty subclass adding only Int, paired with the Int::class.javaObjectType key.
 */
class OccupancyMessageIntegerToken : o_2<Int>()
