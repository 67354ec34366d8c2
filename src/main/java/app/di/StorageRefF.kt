package app.di

import app.parking.data.SubscriptionDao
import sh.o_2

/**
 * Fixes the o_2 type argument to SubscriptionDao; StorageBinding reads its superType.
 */
public class StorageRefF : o_2<SubscriptionDao>()
