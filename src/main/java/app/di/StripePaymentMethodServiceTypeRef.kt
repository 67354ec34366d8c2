/*
 * Type token for StripePaymentMethodService; subclassing keeps its type argument after erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.StripePaymentMethodService
import org.kodein.type.TypeReference

class StripePaymentMethodServiceTypeRef : TypeReference<StripePaymentMethodService>()
