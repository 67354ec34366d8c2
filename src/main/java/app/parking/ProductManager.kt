/*
 * Wraps ProductRepository calls for subscriptions and products in the shared scheduler extensions,
 * and formats product prices and titles for display. Each method makes one repository or formatter
 * call, and the class keeps no state of its own.
 */
package app.parking

import analytics.PriceFormatter
import app.extensions.completableIoToMainThread
import app.extensions.observableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.data.ProductRepository
import app.parking.data.StringResources
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ProductManager(private val productRepository: ProductRepository,
                     private val resourceRepository: StringResources) {
  fun createSubscription(productId: Int, autoRenew: Boolean,
                         vehicleIds: List<Int>,
                         paymentMethodId: Int?): Single<Subscription> {
    return productRepository.createSubscription(productId, autoRenew, vehicleIds, paymentMethodId)
        .singleIoToMainThread()
  }

  fun deleteSubscription(productId: Int): Completable {
    return productRepository.deleteProduct(productId)
        .completableIoToMainThread()
  }

  fun getProducts(): Observable<List<Product>> {
    return productRepository.observeProducts()
        .observableIoToMainThread()
  }

  fun formatMonthlyPrice(price: Double): String {
    // The suffix is a fixed English literal appended after PriceFormatter's output, not a string
    // resource.
    return PriceFormatter.formatPrice(price = price) + " per month"
  }

  fun getProduct(productId: Int): Single<Product> {
    return productRepository.getProduct2(productId)
        .singleIoToMainThread()
  }

  fun getProductTitle(product: Product): String {
    // Passes the recurring rate's name and then the group name, in that order, as format arguments
    // to sub_from_group.
    return resourceRepository.getFormattedString(R.string.sub_from_group,
        product.reoccurringRate.name,
        product.groupName)
  }
}
