package app.di

import app.parking.data.StringResources
import sh.o_2

/**
 * StringResources token for ProviderBinderD's second and last constructor argument.
 */
class ServiceTokenDB : o_2<StringResources>() {
}
