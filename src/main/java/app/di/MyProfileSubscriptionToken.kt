/*
 * Type key for Subscription2, imported here under the alias SubscriptionRepository.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.Subscription2 as SubscriptionRepository
import org.kodein.type.TypeReference as o_2

class MyProfileSubscriptionToken : o_2<SubscriptionRepository>()
