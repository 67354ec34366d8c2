/*
 * Kodein TypeReference subclass capturing SessionCheckoutModel as a type token, visibility checks
 * suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SessionCheckoutModel
import org.kodein.type.TypeReference

class NetworkTypeRef : TypeReference<SessionCheckoutModel>()
