package app.di

import app.parking.SubscriptionVehiclesInteractor
import sh.o_2

/**
 * Subclass fixes SubscriptionVehiclesInteractor as the type argument, readable through superType.
 */
class ServiceTokenF0 : o_2<SubscriptionVehiclesInteractor>() {
}
