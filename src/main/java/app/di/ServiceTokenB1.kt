package app.di

import app.parking.SubscriptionVehicles
import sh.o_2

/**
 * Subclass fixes SubscriptionVehicles as the type argument, readable through superType.
 */
class ServiceTokenB1 : o_2<SubscriptionVehicles>() {
}
