package app.di

import zenriria.SessionZenriRia
import sh.TypeReference

/**
 * SessionZenriRia is the argument type of the SessionCheckoutModel registration; the
 * subclass keeps it after erasure.
 */
class SessionZenriRiaTypeRef : TypeReference<SessionZenriRia>()
