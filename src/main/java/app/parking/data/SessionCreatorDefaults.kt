/*
 * Forwards parking purchases to a ParkingService and supplies null defaults for the optional note,
 * discount, prepaid, option and vault arguments, so callers pass only what they use. Arguments are
 * passed by position, so their order must match the service method.
 */
package app.parking.data

import api.requests.PaymentToken
import io.brasazo.premiumparking.api.models.PeekTravelProductPurchaseInput
import io.brasazo.premiumparking.api.models.ProductTicketInput

object SessionCreatorDefaults {

    /**
     * Requires group, which is forwarded right after note; the rate variant has no such argument.
     */
    fun createSessionByDuration(
        service: ParkingService,
        zoneId: Int,
        startTime: Long,
        quantity: Int,
        paymentToken: PaymentToken,
        optimalPayment: Boolean,
        note: String? = null,
        group: Int,
        discountConfirmationId: Int? = null,
        prepaidPaymentMethodId: Double? = null,
        everblue: Double? = null,
        options: List<ProductTicketInput>? = null,
        vault: List<PeekTravelProductPurchaseInput>? = null,
    ) = service.purchaseParking(
        zoneId, startTime, quantity, paymentToken, optimalPayment, note,
        group, discountConfirmationId, prepaidPaymentMethodId, everblue, options, vault,
    )

    /**
     * Works like createSessionByDuration but calls purchaseRate and takes no group, so every
     * argument after note sits one place earlier in the call.
     */
    fun createSessionByRate(
        service: ParkingService,
        zoneId: Int,
        startTime: Long,
        quantity: Int,
        paymentToken: PaymentToken,
        optimalPayment: Boolean,
        note: String? = null,
        discountConfirmationId: Int? = null,
        prepaidPaymentMethodId: Double? = null,
        everblue: Double? = null,
        options: List<ProductTicketInput>? = null,
        vault: List<PeekTravelProductPurchaseInput>? = null,
    ) = service.purchaseRate(
        zoneId, startTime, quantity, paymentToken, optimalPayment, note,
        discountConfirmationId, prepaidPaymentMethodId, everblue, options, vault,
    )
}
