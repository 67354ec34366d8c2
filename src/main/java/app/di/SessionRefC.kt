/*
 * Type token for LocationProvider2, like SessionFactoryRefA, via TypeReference subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.LocationProvider2
import org.kodein.type.TypeReference as o_2

public class SessionRefC : o_2<LocationProvider2>()
