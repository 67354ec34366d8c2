/*
 * Declares product and subscription access over several Rx types. Single gives one result,
 * Observable and Flowable give ongoing lists, and Completable reports a delete that returns no
 * value.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Rx and suspend access are mixed.
 */
interface ProductRepository {
    fun getProduct2(id: Int): Single<Product>
    fun observeProducts(): Observable<List<Product>>
    fun createSubscription(
        planId: Int, useDeductible: Boolean,
        vehicleIds: List<Int>, businessId: Int?
    ): Single<Subscription>

    fun fetchProducts(): Single<Product.MultipleHolder>
    fun saveProducts(products: List<Product>)
    fun observeAllProducts(): Flowable<List<Product>>
    fun clearProducts()
    fun deleteProduct(id: Int): Completable

    /**
     * Unlike getProduct2, this returns the product directly and reports failure by throwing.
     */
    suspend fun fetchProductById(id: Int): Product
}
