/*
 * Another ProfileRepository token, separate from ServiceTokenEC, ServiceTokenGC and
 * ServiceTokenJB.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenKB : o_2<ProfileRepository>() {
}
