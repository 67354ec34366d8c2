package app.di

import zenriria.ChangeVehiclesParams
import sh.o_2

/**
 * Subclass fixes ChangeVehiclesParams as the type argument, readable through superType.
 */
class ServiceTokenE0 : o_2<ChangeVehiclesParams>() {
}
