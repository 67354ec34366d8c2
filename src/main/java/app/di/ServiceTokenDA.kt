/*
 * Captures ProductRepository as the TypeReference argument, surviving JVM type erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProductRepository
import org.kodein.type.TypeReference as o_2

class ServiceTokenDA : o_2<ProductRepository>() {
}
