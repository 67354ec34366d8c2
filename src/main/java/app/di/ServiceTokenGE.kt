/*
 * Captures MarketDao in its superclass, readable after erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.MarketDao
import org.kodein.type.TypeReference as o_2

class ServiceTokenGE : o_2<MarketDao>() {
}
