package app.di

import app.parking.SubscriptionRepository
import sh.o_2

/**
 * Empty subclass adding only SubscriptionRepository, used by ChangeSubscriptionFactory.
 */
class ChangeSubscriptionStoreToken : o_2<SubscriptionRepository>()
