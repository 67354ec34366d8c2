package app.di

import app.parking.StripePaymentMethodService
import sh.TypeReference

/**
 * A named subclass keeps StripePaymentMethodService as its generic supertype after erasure.
 */
class StripePaymentMethodServiceTypeRef : TypeReference<StripePaymentMethodService>()
