/*
 * Runtime type key for NearbyMarketsTracker, which ChooseMarketFactory resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.NearbyMarketsTracker
import org.kodein.type.TypeReference as o_2

class ChooseMarketStoreToken : o_2<NearbyMarketsTracker>()
