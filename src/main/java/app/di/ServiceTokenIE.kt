/*
 * Captures BlackoutChecker in its superclass, readable after erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.BlackoutChecker
import org.kodein.type.TypeReference as o_2

class ServiceTokenIE : o_2<BlackoutChecker>() {
}
