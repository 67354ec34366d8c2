/*
 * Declares the payment-method storage contract: Rx Single reads beside plain blocking reads that
 * return lists or nullable values, plus save, delete, replace, clear and balance-update
 * operations.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.reactivex.rxjava3.core.Single

interface PaymentMethodDao {
    fun getPaymentMethods(): Single<List<PaymentMethod>>
    fun getPaymentMethodList(): List<PaymentMethod>

    fun getSelectedPaymentMethodSingle(): Single<PaymentMethod>
    fun getSelectedPaymentMethod(): PaymentMethod?

    fun getPrimaryPaymentMethod(): Single<PaymentMethod>

    fun deletePaymentMethod(paymentMethod: PaymentMethod)
    fun replacePaymentMethods(paymentMethods: List<PaymentMethod>)
    fun getAllPaymentMethods(): List<PaymentMethod>
    fun clear()
    fun savePaymentMethod(paymentMethod: PaymentMethod)
    /**
     * Blocking lookup that may return null, next to the Single-returning findPaymentMethodById.
     */
    fun getPaymentMethodById(id: Long): PaymentMethod?
    fun updateBalance(balance: Double)
    fun findPaymentMethodById(paymentMethodId: Long): Single<PaymentMethod>
    fun observePaymentMethods(): Single<List<PaymentMethod>>
}
