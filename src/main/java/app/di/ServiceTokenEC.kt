/*
 * Subclass fixes ProfileRepository as its generic argument, kept at runtime past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenEC : o_2<ProfileRepository>() {
}
