/*
 * Captures NearbyMarketsTracker in its superclass, readable after JVM type erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.NearbyMarketsTracker
import org.kodein.type.TypeReference as o_2

class ServiceTokenG1 : o_2<NearbyMarketsTracker>() {
}
