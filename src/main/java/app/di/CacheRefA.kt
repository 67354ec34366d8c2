/*
 * Captures LocationRepository in its superclass signature, where TypeReference reads it back at
 * runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.LocationRepository
import org.kodein.type.TypeReference as o_2

public class CacheRefA : o_2<LocationRepository>()
