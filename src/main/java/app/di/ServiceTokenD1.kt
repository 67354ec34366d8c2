/*
 * Records MarketSelectionViewModel in the superclass so it is readable after erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.MarketSelectionViewModel
import org.kodein.type.TypeReference as o_2

class ServiceTokenD1 : o_2<MarketSelectionViewModel>() {
}
