package app.di

import app.parking.data.StringResources
import sh.o_2

/**
 * StringResources token for ProviderBinderE's sixth and last constructor argument.
 */
class ServiceTokenEF : o_2<StringResources>() {
}
