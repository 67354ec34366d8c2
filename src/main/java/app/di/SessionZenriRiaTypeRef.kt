@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import zenriria.SessionZenriRia
import org.kodein.type.TypeReference

/**
 * SessionZenriRia is the argument type of the SessionCheckoutModel registration; the
 * subclass keeps it after erasure.
 */
class SessionZenriRiaTypeRef : TypeReference<SessionZenriRia>()
