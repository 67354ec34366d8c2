package app.parking.data

import api.model.ContactInformationInput
import api.model.PartnerProductPriceArgument
import api.model.TransactionInput
import api.requests.PaymentToken
import app.dto.Session
import app.extensions.singleIoToMainThread
import app.extensions.unwrapGraphqlData
import app.parking.api.ParkingApi
import app.vehicle.CreateReservationParkingMutation
import app.vehicle.CreateSessionParkingMutation
import app.vehicle.CreateStartStopParkingMutation
import app.vehicle.CreateSubscriptionParkingMutation
import app.vehicle.ExtendParkingMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx3.rxMutate
import io.brasazo.premiumparking.api.mapper.api.ParkingMapper
import io.brasazo.premiumparking.api.models.PeekTravelProductPurchaseInput
import io.brasazo.premiumparking.api.models.ProductTicketInput
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Single

class ParkingRepository(
    private val graphqlApi: ApolloClient,
    private val api: ParkingApi,
    private val parkingMapper: ParkingMapper,
) : ParkingService {

    /**
     * Unlike the session methods, this applies no scheduler, so the caller decides which threads
     * subscribe and observe.
     */
    override fun purchaseSubscription(
        rateId: Int,
        parkingTimeId: Long,
        vehicleId: List<Int>,
        locationId: Long,
        payment: PaymentToken,
        savePaymentMethod: Boolean,
        promoCode: String?,
        latitude: Double?,
        longitude: Double?
    ): Single<Subscription> {
        // The mutation result carries only the new subscription id, so a second call loads the
        // full Subscription. An error from that call can arrive after the purchase mutation has
        // already succeeded.
        return graphqlApi.rxMutate(
            CreateSubscriptionParkingMutation(
                saveCardToAccount = savePaymentMethod,
                rateId = rateId,
                licensePlateIds = vehicleId,
                parkingTimeId = Input.optional(parkingTimeId.toInt()),
                locationId = Input.optional(locationId.toDouble()),
                storedPaymentMethodId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
                bankId = Input.optional(payment.bankId?.toInt())
            )
        )
            .unwrapGraphqlData()
            .map { it.createParking.subscriptionId }
            .flatMap { api.getSubscription(it).map { it.subscription } }
    }

    /**
     * No scheduler is applied here either. bankId is taken from the argument rather than from
     * payment, unlike purchaseSubscription.
     */
    override fun purchaseParkingTime(
        rateId: Int,
        parkingTimeId: Long,
        locationId: Long,
        payment: PaymentToken,
        savePaymentMethod: Boolean,
        vehicleIds: List<Int>,
        promoCode: String?,
        bankId: Int?,
        token: String?,
        latitude: Double?,
        longitude: Double?,
        productTickets: List<ProductTicketInput>?,
        travelPurchases: List<PeekTravelProductPurchaseInput>?
    ): Single<ParkingTime> {
        return graphqlApi.rxMutate(
            CreateReservationParkingMutation(
                saveCardToAccount = savePaymentMethod,
                rateId = rateId,
                applyWalletPayment = payment.applyWalletPayment,
                parkingTimeId = Input.optional(parkingTimeId.toDouble()),
                licensePlateIds = vehicleIds,
                locationId = Input.optional(locationId.toDouble()),
                promoCode = Input.optional(promoCode),
                storedPaymentMethodId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                bankId = Input.optional(bankId),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
                products = Input.optional(productTickets?.toProductTickets()),
                travelPurchases = Input.optional(travelPurchases?.toTravelPurchases())
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.createParking.parking.fragments.parkingGqlFragment) }
    }

    override fun startParking(
        rateId: Int,
        locationId: Long,
        vehicleId: Int,
        payment: PaymentToken,
        savePaymentMethod: Boolean,
        promoCode: String?,
        bankId: Int?,
        latitude: Double?,
        longitude: Double?,
        productTickets: List<ProductTicketInput>?,
        travelPurchases: List<PeekTravelProductPurchaseInput>?
    ): Single<Session> {
        return graphqlApi.rxMutate(
            CreateSessionParkingMutation(
                saveCardToAccount = savePaymentMethod,
                rateId = rateId,
                applyWalletPayment = payment.applyWalletPayment,
                licensePlateIds = arrayListOf(vehicleId),
                storedPaymentMethodId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                locationId = Input.optional(locationId.toInt()),
                bankId = Input.optional(bankId),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                products = Input.optional(productTickets?.toProductTickets()),
                travelPurchases = Input.optional(travelPurchases?.toTravelPurchases())
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.createParking.parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    override fun extendParking(
        parkingTimeId: Int,
        locationId: Long,
        savePaymentMethod: Boolean,
        endAt: Long,
        payment: PaymentToken,
        promoCode: String?,
        duration: Int,
        latitude: Double?,
        longitude: Double?
    ): Single<Session> {
        return graphqlApi.rxMutate(
            ExtendParkingMutation(
                saveCardToAccount = savePaymentMethod,
                parkingTimeId = parkingTimeId,
                applyWalletPayment = payment.applyWalletPayment,
                storedPaymentMethodId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
                duration = Input.optional(duration)
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.extendParking.parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    override fun changeParking(
        rateId: Int,
        endAt: Long,
        vehicleId: Int,
        payment: PaymentToken,
        savePaymentMethod: Boolean,
        promoCode: String?,
        duration: Int,
        bankId: Int?,
        latitude: Double?,
        longitude: Double?,
        productTickets: List<ProductTicketInput>?,
        travelPurchases: List<PeekTravelProductPurchaseInput>?
    ): Single<Session> {
        // This reuses the session-creation mutation. No locationId is sent, and duration is added.
        return graphqlApi.rxMutate(
            CreateSessionParkingMutation(
                saveCardToAccount = savePaymentMethod,
                rateId = rateId,
                applyWalletPayment = payment.applyWalletPayment,
                licensePlateIds = arrayListOf(vehicleId),
                storedPaymentMethodId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                bankId = Input.optional(bankId),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                products = Input.optional(productTickets?.toProductTickets()),
                travelPurchases = Input.optional(travelPurchases?.toTravelPurchases()),
                duration = Input.optional(duration)
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.createParking.parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    override fun modifyParking(
        parkingTimeId: Int,
        vehicleId: Int,
        payment: PaymentToken,
        duration: Int,
        savePaymentMethod: Boolean,
        promoCode: String?,
        bankId: Int?,
        latitude: Double?,
        longitude: Double?
    ): Single<Session> {
        // The duration argument is sent as the mutation's endTime field.
        return graphqlApi.rxMutate(
            CreateStartStopParkingMutation(
                saveCardToAccount = savePaymentMethod,
                parkingTimeId = parkingTimeId,
                licensePlateIds = arrayListOf(vehicleId),
                applyWalletPayment = payment.applyWalletPayment,
                storedPaymentMethodId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                bankId = Input.optional(bankId),
                promoCode = Input.optional(promoCode),
                latitude = Input.optional(latitude),
                longitude = Input.optional(longitude),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                endTime = Input.optional(duration)
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.createParking.parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    override fun resumeParking(
        parkingTimeId: Int,
        duration: Long,
        savePaymentMethod: Boolean,
        endAt: Long,
        payment: PaymentToken,
        promoCode: String?,
        latitude: Double?,
        longitude: Double?
    ): Single<Session> {
        // The Long duration is narrowed to Int and sent as endTime, where extendParking sends it
        // as duration.
        return graphqlApi.rxMutate(
            ExtendParkingMutation(
                saveCardToAccount = savePaymentMethod,
                parkingTimeId = parkingTimeId,
                applyWalletPayment = payment.applyWalletPayment,
                storedPaymentMethodId = Input.optional(payment.cardId?.toInt()),
                token = Input.optional(payment.token),
                paymentMethodType = Input.optional(payment.paymentMethodType),
                endTime = Input.optional(duration.toInt()),
                promoCode = Input.optional(promoCode),
                longitude = Input.optional(longitude),
                latitude = Input.optional(latitude),
            )
        )
            .unwrapGraphqlData()
            .map { parkingMapper.mapParkingMutation(it.extendParking.parking.fragments.parkingGqlFragment) }
            .map { Session(it) }
            .singleIoToMainThread()
    }

    private fun List<ProductTicketInput>.toProductTickets(): List<PartnerProductPriceArgument> {
        // The price argument takes an Int id, so the ticket id is converted, and quantity passes
        // through unchanged.
        return map { PartnerProductPriceArgument(it.id.toInt(), it.quantity) }
    }

    private fun List<PeekTravelProductPurchaseInput>.toTravelPurchases(): List<TransactionInput> {
        return map {
            // Each travel purchase becomes one transaction. The name is joined with a single
            // space, so "Ann" and "Lee" give "Ann Lee", while an empty last name leaves a trailing
            // space. The postal code is what goes into the address field.
            TransactionInput(
                ti = it.id,
                contactInformation = ContactInformationInput(
                    fullName = "${it.contactInfo.firstName} ${it.contactInfo.lastName}",
                    email = it.contactInfo.email,
                    phone = it.contactInfo.phone,
                    address = it.contactInfo.postalCode
                )
            )
        }
    }
}
