/*
 * Type key for PreferenceChecker, which SubscriptionRatesProvider resolves second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.PreferenceChecker
import org.kodein.type.TypeReference as o_2

class SubscriptionRatesStoreToken : o_2<PreferenceChecker>()
