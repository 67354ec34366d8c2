package app.di

import app.parking.SessionCheckoutModel
import sh.TypeReference

/**
 * Subclassing keeps SessionCheckoutModel in the generic signature, which erasure would otherwise
 * drop.
 */
class NetworkTypeRef : TypeReference<SessionCheckoutModel>()
