/*
 * Type token for PreferencesStore; the subclass keeps its type argument after erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PreferencesStore
import org.kodein.type.TypeReference

class DoNotShowAgainPrefsPreferencesStoreTypeRef : TypeReference<PreferencesStore>()
