package app.di

import app.parking.NearbyMarketsTracker
import sh.o_2

/**
 * Subclass fixes NearbyMarketsTracker as the type argument, readable through superType.
 */
class ServiceTokenG1 : o_2<NearbyMarketsTracker>() {
}
