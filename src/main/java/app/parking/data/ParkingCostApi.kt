/*
 * Declares pricing calls that each return one ParkingCost through an RxJava Single: by location
 * and time span, for a reservation, for a subscription, or by a rate id. Most parameters have
 * defaults, so callers can pass only the location or rate and the dates, while the Basic variant
 * requires every argument.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.PeekTravelProductInput
import io.brasazo.premiumparking.api.models.ProductTicketInput
import io.reactivex.rxjava3.core.Single
import api.model.PaymentMethod2

interface ParkingCostApi {
    fun getByDuration(locationId: Long,
                      startDate: Long,
                      endDate: Long,
                      checkAvailability: Boolean = true,
                      promoCode: String? = null,
                      vehicleId: Int? = null,
                      plateIds: List<Int>? = null,
                      peekProductTickets: List<ProductTicketInput>? = null,
                      peekProductTravels: List<PeekTravelProductInput>? = null,
    ): Single<ParkingCost>

    /**
     * Takes the same parameters and defaults as getByDuration; here the two differ only in name.
     */
    fun getForReservation(locationId: Long,
                          startDate: Long,
                          endDate: Long,
                          checkAvailability: Boolean = true,
                          promoCode: String? = null,
                          vehicleId: Int? = null,
                          plateIds: List<Int>? = null,
                          peekProductTickets: List<ProductTicketInput>? = null,
                          peekProductTravels: List<PeekTravelProductInput>? = null
    ): Single<ParkingCost>

    /**
     * Has no end date; paymentMethod comes after defaulted parameters and has no default, so
     * callers must pass it by name or supply every argument before it.
     */
    fun getForSubscription(locationId: Long, startDate: Long,
                           checkAvailability: Boolean = true,
                           promoCode: String? = null,
                           plateIds: List<Int>? = null,
                           peekParnterProducts: List<PartnerProduct>? = null,
                           paymentMethod: PaymentMethod2
    ): Single<ParkingCost>

    /**
     * Has no defaults and no peek product lists, so every nullable argument must be passed
     * explicitly, even as null.
     */
    fun getSessionByRateIdBasic(rateId: Long,
                                checkAvailability: Boolean,
                                promoCode: String?,
                                vehicleId: Int?,
                                plateIds: List<Int>?
    ): Single<ParkingCost>

    /**
     * Defaulted counterpart of getSessionByRateIdBasic that also accepts peek ticket and travel
     * products.
     */
    fun getSessionByRateId(rateId: Long,
                           checkAvailability: Boolean = true,
                           promoCode: String? = null,
                           vehicleId: Int? = null,
                           plateIds: List<Int>? = null,
                           peekProductTickets: List<ProductTicketInput>? = null,
                           peekProductTravels: List<PeekTravelProductInput>? = null,
    ): Single<ParkingCost>

}
