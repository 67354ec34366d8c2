/*
 * Another MarketDao token, readable at runtime through subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.MarketDao
import org.kodein.type.TypeReference as o_2

class ServiceTokenIJ : o_2<MarketDao>() {
}
