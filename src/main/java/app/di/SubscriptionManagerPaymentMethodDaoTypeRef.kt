package app.di

import app.parking.data.PaymentMethodDao
import sh.TypeReference

/**
 * The PaymentMethodDao lookup for ProductBindingFactory; its supertype carries the full generic
 * type.
 */
class SubscriptionManagerPaymentMethodDaoTypeRef : TypeReference<PaymentMethodDao>()
