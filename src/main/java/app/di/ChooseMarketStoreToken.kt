package app.di

import app.parking.NearbyMarketsTracker
import sh.o_2

/**
 * Empty subclass adding only NearbyMarketsTracker, used by ChooseMarketFactory.
 */
class ChooseMarketStoreToken : o_2<NearbyMarketsTracker>()
