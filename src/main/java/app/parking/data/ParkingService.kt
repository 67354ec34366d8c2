package app.parking.data

import io.brasazo.premiumparking.api.models.PeekTravelProductPurchaseInput
import io.brasazo.premiumparking.api.models.ProductTicketInput
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Single
import api.requests.PaymentToken
import app.dto.Session

/**
 * Purchase and session calls. Each returns a Single, so the caller gets exactly one result or one
 * error. amount and tax are nullable throughout.
 */
interface ParkingService {
    fun purchaseSubscription(
        locationId: Int,
        startTime: Long,
        vehicleIds: List<Int>,
        endTime: Long,
        paymentToken: PaymentToken,
        autoRenew: Boolean,
        name: String,
        amount: Double?,
        tax: Double?,
    ): Single<Subscription>

    /**
     * Unlike purchaseSubscription, this also takes a rate, a zone and add-on product ticket and
     * travel purchases. Those lists are non-null, so pass empty lists when there are none.
     */
    fun purchaseParkingTime(
        locationId: Int,
        startTime: Long,
        endTime: Long,
        paymentToken: PaymentToken,
        autoRenew: Boolean,
        vehicleIds: List<Int>,
        name: String,
        rateId: Int?,
        zone: String,
        amount: Double?,
        tax: Double?,
        productTickets: List<ProductTicketInput>,
        peekTravelPurchases: List<PeekTravelProductPurchaseInput>,
    ): Single<ParkingTime>

    /**
     * Takes one vehicle and no end time, where purchaseParkingTime takes a vehicle list and an end
     * time.
     */
    fun startSession(
        locationId: Int,
        startTime: Long,
        vehicleId: Int,
        paymentToken: PaymentToken,
        autoRenew: Boolean,
        name: String,
        rateId: Int?,
        amount: Double?,
        tax: Double?,
        productTickets: List<ProductTicketInput>,
        peekTravelPurchases: List<PeekTravelProductPurchaseInput>,
    ): Single<Session>

    /**
     * rateId is required here, while startSession accepts null.
     */
    fun startSessionNow(
        locationId: Int,
        startTime: Long,
        autoRenew: Boolean,
        endTime: Long,
        paymentToken: PaymentToken,
        name: String,
        rateId: Int,
        amount: Double?,
        tax: Double?,
    ): Single<Session>

    /**
     * sessionId picks the session to extend. vehicleId may be null here but is required by
     * extendParking.
     */
    fun extendSession(
        locationId: Int,
        startTime: Long,
        sessionId: Int,
        paymentToken: PaymentToken,
        autoRenew: Boolean,
        name: String,
        rateId: Int,
        vehicleId: Int?,
        amount: Double?,
        tax: Double?,
        productTickets: List<ProductTicketInput>,
        peekTravelPurchases: List<PeekTravelProductPurchaseInput>,
    ): Single<Session>

    fun extendParking(
        locationId: Int,
        sessionId: Int,
        paymentToken: PaymentToken,
        vehicleId: Int,
        autoRenew: Boolean,
        name: String,
        rateId: Int?,
        amount: Double?,
        tax: Double?,
    ): Single<Session>

    /**
     * Has no rate or vehicle parameter, unlike startSession.
     */
    fun startParking(
        locationId: Int,
        startTime: Long,
        autoRenew: Boolean,
        endTime: Long,
        paymentToken: PaymentToken,
        name: String,
        amount: Double?,
        tax: Double?,
    ): Single<Session>


}
