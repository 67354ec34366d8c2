package app.di

import app.parking.data.ProductRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to ProductRepository; StorageBinding reads its superType.
 */
public class StorageRefG : o_2<ProductRepository>()
