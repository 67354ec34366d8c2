/*
 * Type token for PreferencesStore; the file-level suppressions silence visibility diagnostics for
 * that superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PreferencesStore
import org.kodein.type.TypeReference as o_2

public class CoreServicesRefF : o_2<PreferencesStore>()
