/*
 * Kodein TypeReference subclass capturing LocationProvider2, imported here as LocationProvider, as
 * a type token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.LocationProvider2 as LocationProvider
import org.kodein.type.TypeReference

class PreferencesTypeRef : TypeReference<LocationProvider>()
