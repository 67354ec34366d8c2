/*
 * Captures TimeZoneProvider in its superclass, readable after JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.TimeZoneProvider
import org.kodein.type.TypeReference as o_2

class ServiceTokenE1 : o_2<TimeZoneProvider>() {
}
