/*
 * Records ProfileRepository as the TypeReference argument; this class is separate from
 * ServiceTokenEC.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenGC : o_2<ProfileRepository>() {
}
