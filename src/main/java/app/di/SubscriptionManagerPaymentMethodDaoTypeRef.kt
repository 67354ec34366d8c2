/*
 * Type token for PaymentMethodDao, a SubscriptionManager dependency, surviving erasure by
 * subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PaymentMethodDao
import org.kodein.type.TypeReference

class SubscriptionManagerPaymentMethodDaoTypeRef : TypeReference<PaymentMethodDao>()
