package app.di

import app.parking.SubscriptionRepository
import sh.o_2

/**
 * Empty subclass adding only the SubscriptionRepository type argument, used by MyProfileFactory.
 */
class MyProfileSubscriptionToken : o_2<SubscriptionRepository>()
