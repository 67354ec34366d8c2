/*
 * Captures VehicleProvider as TypeReference's type argument; the class declares nothing else.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.VehicleProvider
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefH : o_2<VehicleProvider>()
