package app.di

import app.parking.PreferenceChecker
import sh.o_2

/**
 * Empty subclass adding only PreferenceChecker, used by SubscriptionRatesProvider.
 */
class SubscriptionRatesStoreToken : o_2<PreferenceChecker>()
