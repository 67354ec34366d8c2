/*
 * Captures the nested Rate.Kind type as a Kodein TypeReference token, visibility checks
 * suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.api.models.Rate
import org.kodein.type.TypeReference

class RateKindTypeRef : TypeReference<Rate.Kind>()
