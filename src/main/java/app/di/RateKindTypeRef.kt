package app.di

import io.brasazo.premiumparking.api.models.Rate
import sh.TypeReference

/**
 * Captures the nested type Rate.Kind in the generic signature despite erasure.
 */
class RateKindTypeRef : TypeReference<Rate.Kind>()
