/*
 * Serves payment methods from a network API and a local DAO. A remote fetch overwrites the local
 * table, while every other read, save and delete works only on the DAO. The class implements an
 * interface named PaymentMethodDao from this package while holding a different PaymentMethodDao
 * from the dao package, so the two types are not the same.
 */
package app.parking.data

import app.parking.api.ParkingApi
import app.parking.dao.PaymentMethodDao
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.reactivex.rxjava3.core.Single

class PaymentMethodRepository(
    private val api: ParkingApi,
    private val paymentMethodDao: PaymentMethodDao,
) : app.parking.data.PaymentMethodDao {
    /**
     * The table is rewritten as a side effect inside map, on whatever thread the API Single emits
     * on, and the fetched list is passed on unchanged. If the API call fails, the stored rows are
     * kept.
     */
    override fun getPaymentMethods(): Single<List<PaymentMethod>> {
        return api.getAllPaymentMethods()
            .map { obj: PaymentMethod.MultipleHolder -> obj.paymentMethods }
            .map { body: List<PaymentMethod> ->
                replacePaymentMethods(body)
                body
            }
    }

    override fun getPrimaryPaymentMethod(): Single<PaymentMethod> =
        paymentMethodDao.getLatestCardSingle()

    override fun clear() {
        paymentMethodDao.clearDefault()
    }

    override fun getPaymentMethodById(id: Long): PaymentMethod? {
        return paymentMethodDao.getById(id)
    }

    override fun getSelectedPaymentMethod(): PaymentMethod? {
        return paymentMethodDao.getLatestWallet()
    }

    override fun findPaymentMethodById(id: Long): Single<PaymentMethod> {
        return paymentMethodDao.getByIdSingle(id)
    }

    /**
     * Cards come first, then the bank accounts.
     */
    override fun getAllPaymentMethods(): List<PaymentMethod> {
        val cards = paymentMethodDao.getAllCards()
        val achs = paymentMethodDao.getAllAch()
        return cards + achs
    }

    override fun savePaymentMethod(paymentMethod: PaymentMethod) {
        paymentMethodDao.insert(paymentMethod)
    }

    override fun getSelectedPaymentMethodSingle(): Single<PaymentMethod> {
        return paymentMethodDao.getDefaultSingle()
    }

    override fun observePaymentMethods(): Single<List<PaymentMethod>> {
        return paymentMethodDao.getAllOrderedSingle()
    }

    override fun updateBalance(amount: Double) {
        // Only the row returned by getLatestWallet is changed, and without such a row the call
        // does nothing.
        val paymentMethod = getSelectedPaymentMethod()
        if (paymentMethod != null) {
            // A null balance counts as zero: null plus 5.0 stores 5.0, and a negative amount
            // lowers the balance.
            paymentMethod.balance = (paymentMethod.balance ?: 0.0) + amount
            paymentMethodDao.update(paymentMethod)
        }
    }

    /**
     * Deletion runs before insertion, so an empty list leaves the table empty.
     */
    override fun replacePaymentMethods(paymentMethods: List<PaymentMethod>) {
        paymentMethodDao.deleteAll()
        paymentMethodDao.insertAll(paymentMethods)
    }

    override fun deletePaymentMethod(paymentMethod: PaymentMethod) {
        paymentMethodDao.delete(paymentMethod)
    }

    override fun getPaymentMethodList(): List<PaymentMethod> {
        return paymentMethodDao.getAllOrdered()
    }
}
