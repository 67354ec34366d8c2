package app.di

import app.parking.data.SubscriptionDao
import sh.TypeReference

/**
 * The SubscriptionDao lookup for ProductBindingFactory; keep it in step with the class literal
 * there.
 */
class SubscriptionManagerSubscriptionDaoTypeRef : TypeReference<SubscriptionDao>()
