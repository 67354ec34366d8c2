package app.di

import app.parking.data.VehicleDao
import sh.o_2

/**
 * VehicleDao token for FactoryBinderF's fifth and last constructor argument.
 */
class ServiceTokenFD : o_2<VehicleDao>() {
}
