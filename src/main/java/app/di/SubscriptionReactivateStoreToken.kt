/*
 * Type key for SubscriptionManager, which SubscriptionReactivateFactory resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SubscriptionManager
import org.kodein.type.TypeReference as o_2

class SubscriptionReactivateStoreToken : o_2<SubscriptionManager>()
