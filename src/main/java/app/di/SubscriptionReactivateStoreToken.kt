package app.di

import app.parking.SubscriptionManager
import sh.o_2

/**
 * Empty subclass adding only SubscriptionManager, used by SubscriptionReactivateFactory.
 */
class SubscriptionReactivateStoreToken : o_2<SubscriptionManager>()
