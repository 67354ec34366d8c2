package app.di

import app.parking.data.SubscriptionDao
import sh.o_2

/**
 * Fixes the o_2 type argument to SubscriptionDao; ExporterProviderBinding reads its superType.
 */
public class ExporterRefA : o_2<SubscriptionDao>()
