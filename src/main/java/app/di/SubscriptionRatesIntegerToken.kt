/*
 * Captures Int, the argument type SubscriptionRatesProvider passes to its factory lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference as o_2

class SubscriptionRatesIntegerToken : o_2<Int>()
