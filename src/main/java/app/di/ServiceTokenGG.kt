/*
 * Type token pinning BuyAgainRepository as its TypeReference argument, readable at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.BuyAgainRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenGG : o_2<BuyAgainRepository>() {
}
