package app.di

import app.parking.api.ParkingApi
import sh.o_2

/**
 * ParkingApi token for FactoryBinderG, first argument after the two ReceiptParams values.
 */
class ServiceTokenGA : o_2<ParkingApi>() {
}
