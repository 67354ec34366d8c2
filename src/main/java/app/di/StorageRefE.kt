/*
 * Captures VehicleDao through its TypeReference superclass; there is no body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.VehicleDao
import org.kodein.type.TypeReference as o_2

public class StorageRefE : o_2<VehicleDao>()
