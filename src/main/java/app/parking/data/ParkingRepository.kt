/*
 * Turns parking purchases, extensions and start/stop sessions into GraphQL mutations sent through
 * the Apollo client, and maps each answer into the app's own types. Each method packs its
 * arguments and a PaymentToken into a generated mutation and unwraps the response data. Every call
 * except the subscription purchase then converts the returned parking fragment with ParkingMapper,
 * and the session-style calls wrap the result in a Session. The subscription purchase gets only an
 * entity id back, so a second call through ParkingApi loads the full Subscription. Nothing is kept
 * between calls; each method builds its chain afresh.
 */
package app.parking.data

import api.model.ContactInformationInput
import api.model.PartnerProductPriceArgument
import api.model.TransactionInput
import api.requests.PaymentToken
import app.dto.Session
import app.extensions.singleIoToMainThread
import app.extensions.unwrapGraphqlData
import app.parking.api.ParkingApi
import app.vehicle.AndroidCreateSessionParkingV1Mutation
import app.vehicle.AndroidCreateStartStopParkingV1Mutation
import app.vehicle.CreateSubscriptionParkingMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx3.rxMutate
import io.brasazo.premiumparking.api.mapper.api.ParkingMapper
import io.brasazo.premiumparking.api.models.PeekTravelProductPurchaseInput
import io.brasazo.premiumparking.api.models.ProductTicketInput
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Single
import mutation.AndroidExtendParkingV1Mutation
import reservation.AndroidCreateReservationParkingV1Mutation

/**
 * Implements ParkingService with three collaborators: graphqlApi sends every mutation, api is used
 * only for the follow-up subscription read, and parkingMapper converts the parking fragment
 * returned by every other method.
 */
class ParkingRepository(
    private val graphqlApi: ApolloClient,
    private val api: ParkingApi,
    private val parkingMapper: ParkingMapper,
) : ParkingService {

    /**
     * Buys a subscription in two network steps. startAt goes out as a Double, and locationId,
     * cardId and bankId are narrowed with toInt, so they must fit in an Int; a card id of 42L is
     * sent as 42. Unlike the other purchases, this call sends no savePaymentMethod flag and has no
     * scheduler applied, so the caller decides the threads.
     */
    override fun purchaseSubscription(
        rateId: Int,
        startAt: Long,
        vehicleId: List<Int>,
        locationId: Long,
        payment: PaymentToken,
        applyWallet: Boolean,
        promoCode: String?,
        latitude: Double?,
        longitude: Double?
    ): Single<Subscription> {
        // The mutation answers with just the new entity id. That id is turned into a Long and
        // handed to api.getSubscription inside flatMap, so the Single emits only after both
        // requests succeed, and an error from either one ends the chain.
        return graphqlApi.rxMutate(
            CreateSubscriptionParkingMutation(
                applyWalletPayment = applyWallet,
                rateId = Input.optional(rateId),
                vehicleId = vehicleId,
                startAt = Input.optional(startAt.toDouble()),
                locationId = locationId.toInt(),
                cardId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
                bankId = Input.optional(payment.bankId?.toInt())
            )
        )
            .unwrapGraphqlData()
            .map { it.createParking.entityId.toLong() }
            .flatMap { api.getSubscription(it).map { it.subscription } }
    }

    /**
     * No scheduler is applied here either.
     */
    override fun purchaseParkingTime(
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
        productTickets: List<ProductTicketInput>?,
        travelPurchases: List<PeekTravelProductPurchaseInput>?
    ): Single<ParkingTime> {
        // Books a reservation window from startAt to endAt, both sent as Double, and returns the
        // mapped ParkingTime instead of a Session. Optional product tickets and travel purchases
        // are converted by the private helpers below; when either list is null, that null is what
        // gets wrapped. This is the only call here that forwards an email.
        return graphqlApi.rxMutate(
            AndroidCreateReservationParkingV1Mutation(
                savePaymentMethod = SAVE_PAYMENT_METHOD,
                applyWalletPayment = applyWallet,
                startAt = Input.optional(startAt.toDouble()),
                endAt = Input.optional(endAt.toDouble()),
                vehicleId = vehicleIds,
                locationId = locationId.toInt(),
                promoCode = Input.optional(promoCode),
                rateGroupId = Input.optional(rateGroupId),
                email = Input.optional(email),
                cardId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
                partnerProductPrices = Input.optional(productTickets?.toProductTickets()),
                peekTravelTransactions = Input.optional(travelPurchases?.toTravelPurchases())
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.create_parking.fragments.parkingGqlFragment) }
    }

    /**
     * Buys a session at a fixed rate for a single vehicle, which is wrapped in a one-element list
     * because the mutation takes a list. rateId is narrowed from Long to Int, so 17L goes out as
     * 17. The mapped parking becomes a Session, and singleIoToMainThread is applied last, after
     * the mapping steps.
     */
    override fun purchaseRate(
        locationId: Int,
        rateId: Long,
        vehicleId: Int,
        paymentKey: PaymentToken,
        isWallet: Boolean,
        promoCode: String?,
        rateGroupId: Int?,
        lat: Double?,
        lon: Double?,
        productTickets: List<ProductTicketInput>?,
        peekTravelUserContact: List<PeekTravelProductPurchaseInput>?
    ): Single<Session> {
        return graphqlApi.rxMutate(
            AndroidCreateSessionParkingV1Mutation(
                savePaymentMethod = SAVE_PAYMENT_METHOD,
                rateId = Input.optional(rateId.toInt()),
                applyWalletPayment = isWallet,
                vehicleId = arrayListOf(vehicleId),
                cardId = Input.optional(paymentKey.cardId?.toInt()),
                token = Input.optional(paymentKey.token),
                locationId = locationId,
                rateGroupId = Input.optional(rateGroupId),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(lon),
                latitude = Input.optional(lat),
                paymentMethodType = Input.optional(paymentKey.paymentMethodType),
                partnerProductPrices = Input.optional(productTickets?.toProductTickets()),
                peekTravelTransactions = Input.optional(peekTravelUserContact?.toTravelPurchases())
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.create_parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    /**
     * Extends an existing parking by durationMinutes. The parking is named by parkingNumber, sent
     * as order_number_id, and no location is sent. The answer is read from extend_parking, not
     * create_parking, before it is mapped into a Session like the purchase calls.
     */
    override fun extendParking(
        parkingNumber: Int,
        departureSec: Long,
        isWallet: Boolean,
        vehicleId: Long,
        paymentKey: PaymentToken,
        promoCode: String?,
        durationMinutes: Int,
        lat: Double?,
        lon: Double?
    ): Single<Session> {
        return graphqlApi.rxMutate(
            AndroidExtendParkingV1Mutation(
                savePaymentMethod = SAVE_PAYMENT_METHOD,
                order_number_id = parkingNumber,
                applyWalletPayment = isWallet,
                cardId = Input.optional(paymentKey.cardId?.toInt()),
                token = Input.optional(paymentKey.token),
                paymentMethodType = Input.optional(paymentKey.paymentMethodType),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(lon),
                latitude = Input.optional(lat),
                duration = Input.optional(durationMinutes)
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.extend_parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    /**
     * departureSec is passed as endAt after conversion to Double, so 1800 becomes 1800.0, and
     * durationMinutes goes as duration; no rate id is sent, and the single vehicle is wrapped in a
     * list.
     */
    override fun purchaseParking(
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
        productTickets: List<ProductTicketInput>?,
        peekTravelUserContact: List<PeekTravelProductPurchaseInput>?
    ): Single<Session> {
        // The session-creation mutation again, with the end time and duration instead of a rate.
        return graphqlApi.rxMutate(
            AndroidCreateSessionParkingV1Mutation(
                savePaymentMethod = SAVE_PAYMENT_METHOD,
                locationId = locationId,
                applyWalletPayment = useWallet,
                vehicleId = arrayListOf(vehicleId),
                cardId = Input.optional(paymentKey.cardId?.toInt()),
                token = Input.optional(paymentKey.token),
                rateGroupId = Input.optional(rateGroupId),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(lon),
                latitude = Input.optional(lat),
                paymentMethodType = Input.optional(paymentKey.paymentMethodType),
                partnerProductPrices = Input.optional(productTickets?.toProductTickets()),
                peekTravelTransactions = Input.optional(peekTravelUserContact?.toTravelPurchases()),
                endAt = Input.optional(departureSec.toDouble()),
                duration = Input.optional(durationMinutes)
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.create_parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    /**
     * Starts an open-ended session for one vehicle. payable is passed as applyWalletPayment and
     * couponCode as promoCode, while rateGroupId is sent as Input.absent() instead of a wrapped
     * value. The answer is read from create_parking and wrapped in a Session.
     */
    override fun startSession(
        locationId: Int,
        vehicleId: Int,
        paymentToken: PaymentToken,
        reminder: Int,
        payable: Boolean,
        couponCode: String?,
        durationMinutes: Int?,
        lat: Double?,
        long: Double?
    ): Single<Session> {
        // A start/stop session has no end: the reminder minutes go as the mutation's reminder.
        return graphqlApi.rxMutate(
            AndroidCreateStartStopParkingV1Mutation(
                savePaymentMethod = SAVE_PAYMENT_METHOD,
                locationId = locationId,
                vehicleId = arrayListOf(vehicleId),
                applyWalletPayment = payable,
                cardId = Input.optional(paymentToken.cardId?.toInt()),
                token = Input.optional(paymentToken.token),
                rateGroupId = Input.absent(),
                promoCode = Input.optional(couponCode),
                latitude = Input.optional(lat),
                longitude = Input.optional(long),
                paymentMethodType = Input.optional(paymentToken.paymentMethodType),
                reminder = Input.optional(reminder)
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.create_parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    /**
     * Extends the parking named by parkingNumber by buying another rate. rateId is narrowed to Int
     * before sending, and no duration is set, which is what separates this call from
     * extendParking.
     */
    override fun extendRate(
        parkingNumber: Int,
        rateId: Long,
        isWallet: Boolean,
        vehicleId: Long,
        paymentKey: PaymentToken,
        promoCode: String?,
        lat: Double?,
        lon: Double?
    ): Single<Session> {
        // The same extension mutation, by a rate instead of a duration.
        return graphqlApi.rxMutate(
            AndroidExtendParkingV1Mutation(
                savePaymentMethod = SAVE_PAYMENT_METHOD,
                order_number_id = parkingNumber,
                applyWalletPayment = isWallet,
                cardId = Input.optional(paymentKey.cardId?.toInt()),
                token = Input.optional(paymentKey.token),
                paymentMethodType = Input.optional(paymentKey.paymentMethodType),
                rateId = Input.optional(rateId.toInt()),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(lon),
                latitude = Input.optional(lat),
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.extend_parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    /**
     * Converts product tickets to partner price arguments one by one, keeping their order; an
     * empty list gives an empty list. A ticket with id 12 and quantity 3 becomes
     * PartnerProductPriceArgument(12, 3).
     */
    private fun List<ProductTicketInput>.toProductTickets(): List<PartnerProductPriceArgument> {
        return map { PartnerProductPriceArgument(it.id.toInt(), it.quantity) }
    }

    /**
     * Builds the travel transactions for purchaseParkingTime, purchaseRate and purchaseParking,
     * keeping list order. The id, email, phone and postal code pass through unchanged; only the
     * name is rebuilt.
     */
    private fun List<PeekTravelProductPurchaseInput>.toTravelPurchases(): List<TransactionInput> {
        return map {
            // Each travel purchase becomes one transaction. The name is joined with a single
            // space, so "Ann" and "Lee" give "Ann Lee", while an empty last name leaves a trailing
            // space.
            TransactionInput(
                id = it.id,
                contactInformation = ContactInformationInput(
                    fullName = "${it.contactInfo.firstName} ${it.contactInfo.lastName}",
                    email = it.contactInfo.email,
                    phone = it.contactInfo.phone,
                    postalCode = it.contactInfo.postalCode
                )
            )
        }
    }

    /**
     * SAVE_PAYMENT_METHOD is private to this class. Every mutation here except the subscription
     * one sends it, so changing it changes all six of those calls at once.
     */
    private companion object {
        /**
         * Every PaymentToken the app makes is a stored payment method or a one-time Google Pay
         * token, so there is nothing to save to the account.
         */
        const val SAVE_PAYMENT_METHOD = false
    }
}
