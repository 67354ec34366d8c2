/*
 * Subclass pins MarketManager as its generic argument, readable at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.MarketManager
import org.kodein.type.TypeReference as o_2

class ServiceTokenI1 : o_2<MarketManager>() {
}
