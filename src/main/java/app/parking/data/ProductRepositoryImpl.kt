/*
 * Serves products and subscription activation by pairing a local product cache with the parking
 * API. Reads try the cache first and fall back to the network, and network results are written
 * back to the cache. Changes made through the API remove the matching cached product only after
 * the call succeeds, so a failed activation or deletion leaves it cached. observeProducts emits
 * the cached list, then the network list.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.net.UnknownHostException
import app.parking.api.ParkingApi
import api.requests.ActivateGroupSubBody
import app.parking.dao.ProductDao

public class ProductRepositoryImpl(
    private val productDao: ProductDao,
    private val api: ParkingApi,
) : ProductRepository {
    public override fun getProduct2(productId: Int): Single<Product> {
        // Any error from the cache read triggers the owned-product request, and that request's
        // result is then cached.
        return productDao.getByIdSingle(productId).onErrorResumeNext {
            fetchGroupSubscriptionProduct(productId)
        }
    }

    public override fun observeProducts(): Observable<List<Product>> {
        // concat subscribes to the network leg only after the cache Single completes, so
        // subscribers get at most two lists, cached first. An UnknownHostException on the network
        // leg ends the stream after the cached list. Other errors, including failures while
        // saving, are passed on.
        return Observable.concat(
                productDao.getAllSingle().toObservable(),
                api.getUnactivatedProducts().map { it.list }
                    .map {
                        saveProducts(it)
                        it
                    }.toObservable().onErrorResumeNext { error: Throwable ->
                        if (error is UnknownHostException) Observable.empty() else Observable.error(error)
                    }
            )
    }

    public override fun createSubscription(
        productId: Int,
        applyWalletCredit: Boolean,
        vehicleIds: List<Int>,
        cardId: Int?,
    ): Single<Subscription> {
        val body = ActivateGroupSubBody(
                applyWalletCredit,
                ActivateGroupSubBody.Subscription(vehicleIds, cardId),
            )
        return api.createSubscription(productId, body)
            .map { it.subscription }
            .doOnSuccess { productDao.deleteById(productId) }
    }

    public override fun fetchProducts(): Single<Product.MultipleHolder> {
        return api.getUnactivatedProducts()
    }

    public override fun saveProducts(products: List<Product>) {
        productDao.insertAll(products)
    }

    public override fun observeAllProducts(): Flowable<List<Product>> {
        return productDao.observeAll()
    }

    public override fun clearProducts() {
        productDao.deleteAll()
    }

    public override fun deleteProduct(productId: Int): Completable {
        return api.deleteProduct(productId).doOnComplete {
            productDao.deleteById(productId)
        }
    }

    public override suspend fun fetchProductById(productId: Int): Product {
        // apply runs cacheProduct on the fetched product and then returns that same product.
        return api.getProduct(productId).product.apply(::cacheProduct)
    }

    public fun fetchGroupSubscriptionProduct(productId: Int): Single<Product> {
        return api.getOwnedProduct(productId).map { it.product }.map { it.apply(::cacheProduct) }
    }

    public fun cacheProduct(product: Product) {
        productDao.insert(product)
    }
}
