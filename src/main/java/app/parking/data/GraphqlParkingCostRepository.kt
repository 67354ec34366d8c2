/*
 * Prices parking purchases by turning call arguments into GraphQL query variables and mapping the
 * single response into a ParkingCost. Each method picks one of three queries and a PurchaseType,
 * wraps its nullable filters in Input.optional, narrows Long ids to Int and converts time values
 * to Double. It then runs the same chain: Apollo query, Rx stream reduced to one Single, data
 * unwrapped, the parking-cost fragment extracted and handed to ParkingCostMapper. Calls share no
 * state beyond the injected client and mapper, so no call order is required.
 */
package app.parking.data

import com.apollographql.apollo.ApolloClient
import app.extensions.unwrapGraphqlData
import com.apollographql.apollo.api.Input
import io.brasazo.premiumparking.api.mapper.api.ParkingCostMapper
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.PeekTravelProductInput
import io.brasazo.premiumparking.api.models.ProductTicketInput
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.reactivex.rxjava3.core.Single
import app.tickets.AndroidParkingCostByDurationV1Query
import app.tickets.ParkingCostByRateQuery
import app.tickets.ParkingCostByStartStopQuery
import com.apollographql.apollo.rx3.rx as toObservable
import api.model.PartnerProductPriceArgument
import api.model.PaymentMethod2
import api.model.ProductInput
import api.model.PurchaseType
import api.model.TicketInput

class GraphqlParkingCostRepository(
    private val graphql: ApolloClient,
    private val mapper: ParkingCostMapper
) : ParkingCostApi {

    /**
     * Prices a parking session through the by-time query, passing covering to the query as its
     * applyWallet flag.
     */
    override fun getByDuration(
        rateId: Long,
        hours: Long,
        minutes: Long,
        covering: Boolean,
        promoCode: String?,
        rateGroupId: Int?,
        vehicleIds: List<Int>?,
        partnerProducts: List<ProductTicketInput>?,
        peekTravelProducts: List<PeekTravelProductInput>?
    ): Single<ParkingCost> {
        val startTime = hours.toDouble()
        val endTime = minutes.toDouble()
        // toInt keeps only the low 32 bits, so a rateId above Int.MAX_VALUE, for example
        // 4294967301 (2^32 + 5), is sent as 5.
        val rateIdInt = rateId.toInt()
        val purchaseType = PurchaseType.SESSION
        val promoCodeInput = Input.optional(promoCode)
        val rateGroupIdInput = Input.optional(rateGroupId)
        val vehicleIdsInput = Input.optional(vehicleIds)
        // Each partner product becomes a price argument made of its id as Int and its quantity, in
        // list order, so two inputs with quantities 1 and 3 give two arguments with 1 and 3; a
        // null list is passed into Input.optional without being mapped.
        val partnerProductsInput = Input.optional(partnerProducts?.map {
            PartnerProductPriceArgument(it.id.toInt(), it.quantity)
        })
        // Each travel product is rebuilt as a ProductInput with its id, timeId and one TicketInput
        // per entry in its tickets map; only the map's values are read, so the keys are never
        // sent.
        val peekTravelProductsInput = Input.optional(peekTravelProducts?.map { product ->
            ProductInput(product.id, product.timeId, product.tickets.values.map { TicketInput(it.id, it.quantity) })
        })
        val query = AndroidParkingCostByDurationV1Query(
            applyWallet = covering,
            endTime = endTime,
            locationId = rateIdInt,
            parkingType = purchaseType,
            partnerProducts = partnerProductsInput,
            peekTravelProducts = peekTravelProductsInput,
            startTime = startTime,
            vehicleIds = vehicleIdsInput,
            promoCode = promoCodeInput,
            rateGroupId = rateGroupIdInput
        )
        // singleOrError fails the Single if the Apollo stream completes without a response or
        // emits more than one, so exactly one response reaches the mapper; parking_cost_by_time is
        // read directly, without the null fallback used for parkingCostByRate.
        return graphql.query(query)
            .toObservable()
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.parking_cost_by_time.fragments }
            .map { mapper.mapParkingCost(it.parkingCostGqlFragment) }
    }

    /**
     * Prices a subscription through the by-rate query; startTime is the only time sent, as an
     * optional Double, and the caller's payment method is forwarded unchanged.
     */
    override fun getForSubscription(
        rateId: Long,
        startTime: Long,
        applyWallet: Boolean,
        promoCode: String?,
        vehicleIds: List<Int>?,
        partnerProducts: List<PartnerProduct>?,
        paymentMethod: PaymentMethod2
    ): Single<ParkingCost> {
        val purchaseType = PurchaseType.SUBSCRIPTION
        val startTimeInput = Input.optional(startTime.toDouble())
        val promoCodeInput = Input.optional(promoCode)
        val vehicleIdsInput = Input.optional(vehicleIds)
        val query = ParkingCostByRateQuery(
            applyWallet = applyWallet,
            parkingType = purchaseType,
            rateId = rateId.toInt(),
            vehicleIds = vehicleIdsInput,
            promoCode = promoCodeInput,
            startTime = startTimeInput,
            paymentMethod = paymentMethod
        )
        // A null parkingCostByRate fails the Single with LocationNotFoundException before the
        // mapper is reached, so callers see that exception rather than a ParkingCost.
        return graphql.query(query)
            .toObservable()
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.parkingCostByRate?.fragments ?: throw LocationNotFoundException() }
            .map { mapper.mapParkingCost(it.parkingCostGqlFragment) }
    }

    /**
     * Lightest session price: the start/stop query receives only the location, wallet flag, promo
     * code, rate group and vehicles, with no purchase type, products or times, and its
     * parkingCostByDuration result is mapped without a null fallback.
     */
    override fun getSessionByRateIdBasic(
        rateId: Long,
        applyWallet: Boolean,
        promoCode: String?,
        rateGroupId: Int?,
        vehicleIds: List<Int>?
    ): Single<ParkingCost> {
        val promoCodeInput = Input.optional(promoCode)
        val rateGroupIdInput = Input.optional(rateGroupId)
        val vehicleIdsInput = Input.optional(vehicleIds)
        val query = ParkingCostByStartStopQuery(
            applyWallet = applyWallet,
            locationId = rateId.toInt(),
            vehicleIds = vehicleIdsInput,
            promoCode = promoCodeInput,
            rateGroupId = rateGroupIdInput
        )
        return graphql.query(query)
            .toObservable()
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.parkingCostByDuration.fragments }
            .map { mapper.mapParkingCost(it.parkingCostGqlFragment) }
    }

    /**
     * Session price through the same by-rate query that getForSubscription uses, but with
     * PurchaseType.SESSION, both product lists included and no start time.
     */
    override fun getSessionByRateId(
        rateId: Long,
        applyWallet: Boolean,
        promoCode: String?,
        rateGroupId: Int?,
        vehicleIds: List<Int>?,
        partnerProducts: List<ProductTicketInput>?,
        peekTravelProducts: List<PeekTravelProductInput>?
    ): Single<ParkingCost> {
        val rateIdInt = rateId.toInt()
        val purchaseType = PurchaseType.SESSION
        val promoCodeInput = Input.optional(promoCode)
        val rateGroupIdInput = Input.optional(rateGroupId)
        val vehicleIdsInput = Input.optional(vehicleIds)
        val partnerProductsInput = Input.optional(partnerProducts?.map {
            PartnerProductPriceArgument(it.id.toInt(), it.quantity)
        })
        val peekTravelProductsInput = Input.optional(peekTravelProducts?.map { product ->
            ProductInput(product.id, product.timeId, product.tickets.values.map { TicketInput(it.id, it.quantity) })
        })
        // Payment method is fixed to CARD here, whereas getForSubscription takes it from the
        // caller.
        val paymentMethod = PaymentMethod2.CARD
        val query = ParkingCostByRateQuery(
            applyWallet = applyWallet,
            parkingType = purchaseType,
            partnerProducts = partnerProductsInput,
            peekTravelProducts = peekTravelProductsInput,
            rateId = rateIdInt,
            vehicleIds = vehicleIdsInput,
            promoCode = promoCodeInput,
            rateGroupId = rateGroupIdInput,
            paymentMethod = paymentMethod
        )
        // Same null handling as getForSubscription: a missing parkingCostByRate becomes
        // LocationNotFoundException.
        return graphql.query(query)
            .toObservable()
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.parkingCostByRate?.fragments ?: throw LocationNotFoundException() }
            .map { mapper.mapParkingCost(it.parkingCostGqlFragment) }
    }

    /**
     * Reservation price over an explicit window: startTime and endTime are converted to Double and
     * sent as the start and end of the same by-time query that getByDuration uses, with
     * PurchaseType.RESERVATION; a Double holds every Long up to 2^53 exactly, so values in that
     * range convert without loss.
     */
    override fun getForReservation(
        locationId: Long,
        startTime: Long,
        endTime: Long,
        applyWallet: Boolean,
        promoCode: String?,
        rateGroupId: Int?,
        vehicleIds: List<Int>?,
        partnerProducts: List<ProductTicketInput>?,
        peekTravelProducts: List<PeekTravelProductInput>?
    ): Single<ParkingCost> {
        val bookingTimeFrom = startTime.toDouble()
        val bookingTimeTo = endTime.toDouble()
        // locationId is narrowed to Int in the same way as rateId elsewhere, keeping only its low
        // 32 bits.
        val locationIdInt = locationId.toInt()
        val purchaseType = PurchaseType.RESERVATION
        val promoCodeInput = Input.optional(promoCode)
        val rateGroupIdInput = Input.optional(rateGroupId)
        val vehicleIdsInput = Input.optional(vehicleIds)
        val partnerProductsInput = Input.optional(partnerProducts?.map {
            PartnerProductPriceArgument(it.id.toInt(), it.quantity)
        })
        val peekTravelProductsInput = Input.optional(peekTravelProducts?.map { product ->
            ProductInput(product.id, product.timeId, product.tickets.values.map { TicketInput(it.id, it.quantity) })
        })
        val query = AndroidParkingCostByDurationV1Query(
            applyWallet = applyWallet,
            endTime = bookingTimeTo,
            locationId = locationIdInt,
            parkingType = purchaseType,
            partnerProducts = partnerProductsInput,
            peekTravelProducts = peekTravelProductsInput,
            startTime = bookingTimeFrom,
            vehicleIds = vehicleIdsInput,
            promoCode = promoCodeInput,
            rateGroupId = rateGroupIdInput
        )
        return graphql.query(query)
            .toObservable()
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.parking_cost_by_time.fragments }
            .map { mapper.mapParkingCost(it.parkingCostGqlFragment) }
    }
}
