package app.di

import app.parking.data.SubscriptionDao
import sh.o_2

/**
 * Fixes the o_2 type argument to SubscriptionDao; FactoryBinding reads its superType.
 */
public class FactoryRefA : o_2<SubscriptionDao>()
