package app.di

import providers.LocationProvider
import sh.TypeReference

/**
 * Subclassing keeps LocationProvider in the generic signature, which erasure would otherwise drop.
 */
class PreferencesTypeRef : TypeReference<LocationProvider>()
