/*
 * Captures ProductRepository as TypeReference's type argument, readable at runtime by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProductRepository
import org.kodein.type.TypeReference as o_2

public class StorageRefG : o_2<ProductRepository>()
