/*
 * Type token for SubscriptionDao; the generic superclass carries the argument at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.SubscriptionDao
import org.kodein.type.TypeReference

class AddNewCardKeyB : TypeReference<SubscriptionDao>()
