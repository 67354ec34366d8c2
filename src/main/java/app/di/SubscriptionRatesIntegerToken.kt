package app.di

import sh.o_2

/**
 * Empty subclass adding only Int, paired with the Int::class.javaObjectType key.
 */
class SubscriptionRatesIntegerToken : o_2<Int>()
