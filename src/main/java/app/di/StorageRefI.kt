/*
 * Captures PreferencesStore, the same type CoreServicesRefF captures, in its superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PreferencesStore
import org.kodein.type.TypeReference as o_2

public class StorageRefI : o_2<PreferencesStore>()
