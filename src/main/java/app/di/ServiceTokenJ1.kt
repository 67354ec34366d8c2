/*
 * Captures Subscription2 in its superclass, readable past type erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.Subscription2
import org.kodein.type.TypeReference as o_2

class ServiceTokenJ1 : o_2<Subscription2>() {
}
