package app.di

import app.parking.data.ProductRepository
import sh.o_2

/**
 * ProductRepository token for ProviderBinderD's first constructor argument, before
 * StringResources.
 */
class ServiceTokenDA : o_2<ProductRepository>() {
}
