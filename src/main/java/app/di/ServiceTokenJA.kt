/*
 * Type token pinning ProfileService as its TypeReference argument at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileService
import org.kodein.type.TypeReference as o_2

class ServiceTokenJA : o_2<ProfileService>() {
}
