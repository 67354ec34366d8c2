/*
 * Subclass fixes SessionPayConfParams as the generic argument, readable at runtime past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import zenriria.SessionPayConfParams
import org.kodein.type.TypeReference as o_2

class ServiceTokenA0 : o_2<SessionPayConfParams>() {
}
