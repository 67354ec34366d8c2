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
 * error. The product ticket and travel purchase lists default to none.
 */
interface ParkingService {
    fun purchaseSubscription(
        rateId: Int,
        startAt: Long,
        vehicleId: List<Int>,
        locationId: Long,
        payment: PaymentToken,
        applyWallet: Boolean,
        promoCode: String?,
        latitude: Double?,
        longitude: Double?,
    ): Single<Subscription>

    /**
     * A reservation from startAt to endAt (seconds).
     */
    fun purchaseParkingTime(
        locationId: Long,
        startAt: Long,
        endAt: Long,
        payment: PaymentToken,
        applyWallet: Boolean,
        vehicleIds: List<Int>,
        promoCode: String?,
        rateGroupId: Int?,
        email: String?,
        latitude: Double?,
        longitude: Double?,
        productTickets: List<ProductTicketInput>? = null,
        travelPurchases: List<PeekTravelProductPurchaseInput>? = null,
    ): Single<ParkingTime>

    /**
     * A session that ends at departureSec, bought by its duration.
     */
    fun purchaseParking(
        locationId: Int,
        departureSec: Long,
        vehicleId: Int,
        paymentKey: PaymentToken,
        useWallet: Boolean,
        promoCode: String?,
        durationMinutes: Int,
        rateGroupId: Int?,
        lat: Double?,
        lon: Double?,
        productTickets: List<ProductTicketInput>? = null,
        peekTravelUserContact: List<PeekTravelProductPurchaseInput>? = null,
    ): Single<Session>

    /**
     * A session bought by one of the location's rates.
     */
    fun purchaseRate(
        locationId: Int,
        rateId: Long,
        vehicleId: Int,
        paymentKey: PaymentToken,
        isWallet: Boolean,
        promoCode: String?,
        rateGroupId: Int?,
        lat: Double?,
        lon: Double?,
        productTickets: List<ProductTicketInput>? = null,
        peekTravelUserContact: List<PeekTravelProductPurchaseInput>? = null,
    ): Single<Session>

    /**
     * Extends the parking parkingNumber by durationMinutes.
     */
    fun extendParking(
        parkingNumber: Int,
        departureSec: Long,
        isWallet: Boolean,
        vehicleId: Long,
        paymentKey: PaymentToken,
        promoCode: String?,
        durationMinutes: Int,
        lat: Double?,
        lon: Double?,
    ): Single<Session>

    /**
     * Extends the parking parkingNumber by one of the location's rates.
     */
    fun extendRate(
        parkingNumber: Int,
        rateId: Long,
        isWallet: Boolean,
        vehicleId: Long,
        paymentKey: PaymentToken,
        promoCode: String?,
        lat: Double?,
        lon: Double?,
    ): Single<Session>

    /**
     * Starts a start/stop session (paid for the time parked when stopped), with a reminder every
     * reminder minutes.
     */
    fun startSession(
        locationId: Int,
        vehicleId: Int,
        paymentToken: PaymentToken,
        reminder: Int,
        payable: Boolean,
        couponCode: String?,
        durationMinutes: Int?,
        lat: Double?,
        long: Double?,
    ): Single<Session>
}
