/*
 * Type token for PreferencesStore, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PreferencesStore
import org.kodein.type.TypeReference

class PartnerContactKeyB : TypeReference<PreferencesStore>()
