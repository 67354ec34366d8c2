package app.di

import app.parking.FilterFeatureLoader
import sh.o_2

/**
 * Subclass fixes FilterFeatureLoader as the type argument, readable through superType.
 */
class ServiceTokenF1 : o_2<FilterFeatureLoader>() {
}
