/*
 * Another MarketDao token, carrying the type through its superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.MarketDao
import org.kodein.type.TypeReference as o_2

class ServiceTokenKC : o_2<MarketDao>() {
}
