/*
 * Declares the Retrofit interface that describes the parking backend's HTTP endpoints: cost
 * quotes, subscriptions, payment methods, wallet payments, reservations, parkings, products,
 * venues, feedback, devices and occupancies. Each method maps path, query, header and body values
 * onto one request. It returns either an RxJava3 Single or Completable, a coroutine suspend
 * result, or a raw Call. Calls that carry the constant Need-Auth header are marked for
 * authentication, while the rest, such as search, venues and token refresh, go out without it. The
 * methods share no state and can be called in any order; related calls are linked only by the ids
 * that one response supplies to the next request.
 */
package app.parking.api

import api.request.SubscriptionReceiptRequestBody
import api.request.UpdateSubscriptionRequestBody
import api.requests.ActivateGroupSubBody
import api.requests.CancelSubscriptionRequestBody
import api.requests.PossessionTokenRequest
import api.requests.FeedbackMultipartMap
import api.requests.FloorUpdateRequest
import api.requests.OccupancyBody
import api.requests.PaymentMethodRequestBody
import api.requests.PromoCodeRequest
import api.requests.UpdateParkingTimeBody
import api.requests.UpdateProfileNotificationsBody
import app.dto.DeviceInfo
import app.dto.OccupancyHolder
import app.dto.ParkingTimeResponse
import app.dto.RefillOption
import app.dto.RefundHolder
import app.dto.Reminder
import app.dto.Session
import app.dto.UpdateProfileNotifications
import app.sessions.CreateSessionRequestBody
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.api.models.VenueEvent
import io.brasazo.premiumparking.api.models.VenueFull
import io.brasazo.premiumparking.api.models.WalletPayment
import io.brasazo.premiumparking.api.models.market_search_result.MarketWithVenue
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.notification.fcm.FCMTokenBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method returns Single, Completable, Call or is suspend, so the Retrofit instance that
 * builds this interface needs an RxJava3 call adapter factory for the Rx methods. It also needs a
 * converter that can map the model types used here.
 */
interface ParkingApi {

    @GET("v1/parking_cost")
    @Headers("Need-Auth: true")
    suspend fun getParkingCostAsync(
        @Query("parking_time_rate_id")
        parkingTimeRateID: Long?,

        @Query("location_id")
        locationID: Long?,

        @Query("parking_time_type")
        parkingTimeType: String?,

        @Query("promo_code")
        promoCode: String?,

        @Query("starts_at")
        startsAt: Long?,

        @Query("ends_at")
        endsAt: Long?,

        @Query("vehicle_ids")
        vehicleIDs: List<Long>?,

        @Query("rate_group_id")
        rateGroupID: Int?,

        @Query("apply_wallet_credit")
        applyWalletCredit: Boolean?,

        @Query("payment_method_type")
        paymentMethodType: String?,

        @Query("kind")
        kind: String? = null,

        @Query("source")
        source: String? = "Android",
    ): ParkingCost

    /**
     * Sends the promo code in the request body, not as a query, and returns the updated parking
     * time.
     */
    @POST("v1/parking_times/{parking_time_id}/discount")
    @Headers("Need-Auth: true")
    fun applyParkingTimeDiscount(
        @Path("parking_time_id") parkingTimeID: Int,
        @Body promoCodeRequest: PromoCodeRequest,
    ): Single<ParkingTimeResponse>

    /**
     * Sends no Need-Auth header, unlike the subscription-scoped reoccurring rates call further
     * down, so rates can be read by location before any sign-in.
     */
    @GET("v1/locations/{location_id}/reoccurring_rates")
    fun getReoccurringRatesByLocation(
        @Path("location_id")
        locationId: Long,
    ): Single<ReoccurringRate.MultipleHolder>

    @GET("v1/venue_events/{venue_event_id}")
    fun getVenueEvent(
        @Path("venue_event_id")
        venueEventId: Long,
    ): Single<VenueEvent>

    @GET("v1/subscriptions/{subscription_id}/reoccurring_rates")
    @Headers("Need-Auth: true")
    fun getReoccurringRates(
        @Path("subscription_id")
        subscriptionID: Long,
    ): Single<ReoccurringRate.MultipleHolder>

    /**
     * The kind filter is fixed in the relative URL, so every call to this method asks only for
     * not_expired subscriptions.
     */
    @GET("v1/subscriptions?kind=not_expired")
    @Headers("Need-Auth: true")
    fun getActiveSubscriptions(): Single<Subscription.MultipleHolder>

    /**
     * The fixed Card and uncancelled filters are combined with the caller's payment_method_id. The
     * result lists the subscriptions still charged to that card, which is useful before removing
     * or replacing it.
     */
    @GET("v1/subscriptions?payment_method_type=Card&kind=uncancelled")
    @Headers("Need-Auth: true")
    fun getBindingSubscriptions(@Query("payment_method_id") paymentMethodId: Long): Single<Subscription.MultipleHolder>

    @GET("v1/subscriptions/{subscription_id}")
    @Headers("Need-Auth: true")
    fun getSubscription(@Path("subscription_id") subscriptionID: Long): Single<Subscription.SingleHolder>

    /**
     * The product id in the path and the activation body together create one subscription from a
     * product.
     */
    @POST("v1/products/{productId}/subscriptions")
    @Headers("Need-Auth: true")
    fun createSubscription(
        @Path("productId") productId: Int,
        @Body body: ActivateGroupSubBody,
    ): Single<Subscription.SingleHolder>

    /**
     * Has no body: the rate to switch to is chosen by the rate_id path segment alone.
     */
    @PATCH("v1/subscriptions/{subscription_id}/reoccurring_rates/{rate_id}")
    @Headers("Need-Auth: true")
    fun updateReoccurringRate(
        @Path("subscription_id") subscriptionID: Long,
        @Path("rate_id") reoccurringRateID: Long,
    ): Single<Subscription.SingleHolder>

    @PATCH("v1/subscriptions/{subscription_id}/payment_method")
    @Headers("Need-Auth: true")
    fun changeSubscriptionPaymentMethod(
        @Path("subscription_id") subscriptionID: Long,
        @Body body: PaymentMethodRequestBody.Holder,
    ): Single<Subscription.SingleHolder>

    /**
     * Completable carries only success or failure; any response body is ignored.
     */
    @POST("v1/subscriptions/{subscription_id}/receipt")
    @Headers("Need-Auth: true")
    fun createSubscriptionReceipt(
        @Path("subscription_id") subscriptionID: Long,
        @Body body: SubscriptionReceiptRequestBody,
    ): Completable

    @PATCH("v1/subscriptions/{subscription_id}/collection_vehicles")
    @Headers("Need-Auth: true")
    fun updateCollectionVehicles(
        @Path("subscription_id") subscriptionID: Long,
        @Body body: UpdateSubscriptionRequestBody,
    ): Single<Subscription.SingleHolder>

    /**
     * Posts to the activations collection with no body and returns the resulting subscription.
     */
    @POST("v1/subscriptions/{subscription_id}/activations")
    @Headers("Need-Auth: true")
    fun reactivateSubscription(@Path("subscription_id") subscriptionID: Long): Single<Subscription.SingleHolder>

    @POST("v1/subscriptions/{subscription_id}/cancel")
    @Headers("Need-Auth: true")
    fun cancelSubscription(
        @Path("subscription_id") subscriptionID: Long,
        @Body body: CancelSubscriptionRequestBody,
    ): Single<Subscription.SingleHolder>

    /**
     * Retrofit appends the literal entity_types[] pairs from the relative URL, so this variant
     * returns cards and wallets only.
     */
    @GET("v1/accounts/my/payment_methods?entity_types[]=Card&entity_types[]=Wallet")
    @Headers("Need-Auth: true")
    fun getPaymentMethods(): Single<PaymentMethod.MultipleHolder>

    /**
     * Same endpoint as getPaymentMethods with BankAccount added as a third entity type.
     */
    @GET("v1/accounts/my/payment_methods?entity_types[]=Card&entity_types[]=Wallet&entity_types[]=BankAccount")
    @Headers("Need-Auth: true")
    fun getAllPaymentMethods(): Single<PaymentMethod.MultipleHolder>

    /**
     * Both flags default to false and are non-null, so they are always sent. A call with only a
     * token sends stripe_token=tok plus both flags set to false.
     */
    @POST("v1/accounts/my/payment_methods")
    @Headers("Need-Auth: true")
    fun newPaymentMethod(
        @Query("stripe_token") stripeToken: String,
        @Query("payment_method[default]") isDefault: Boolean = false,
        @Query("payment_method[update_active_subscriptions]") updateActiveSubscriptions: Boolean = false,
    ): Single<PaymentMethod.Holder>

    /**
     * Cards are deleted through v1/cards, while bank accounts below use the payment_methods path
     * with entity_type=BankAccount.
     */
    @DELETE("v1/cards/{card_id}")
    @Headers("Need-Auth: true")
    fun deleteCard(@Path("card_id") cardID: Long): Completable

    /**
     * A PUT with no body; which field changes is decided by the endpoint, not by anything sent
     * from here.
     */
    @PUT("v1/accounts/my/payment_methods/{card_id}?entity_type=Card")
    @Headers("Need-Auth: true")
    fun updateCard(@Path("card_id") cardID: Long): Completable

    @PUT("v1/accounts/my/payment_methods/{bank_account_id}?entity_type=BankAccount")
    @Headers("Need-Auth: true")
    fun updateBankAccount(@Path("bank_account_id") bankAccountID: Long): Completable

    @DELETE("v1/accounts/my/payment_methods/{bank_account_id}?entity_type=BankAccount")
    @Headers("Need-Auth: true")
    fun deleteBankAccount(@Path("bank_account_id") bankAccountID: Long): Completable

    /**
     * The new path segment returns the top-up amounts offered before a wallet payment is created.
     */
    @GET("v1/accounts/my/wallet_payments/new")
    @Headers("Need-Auth: true")
    fun getRefillOptions(): Single<RefillOption.RefillOptionsList>

    /**
     * Shares its endpoint with addWalletCredit; this one funds the wallet with a Stripe token,
     * while addWalletCredit uses a saved card_id.
     */
    @POST("v1/accounts/my/wallet_payments")
    @Headers("Need-Auth: true")
    fun createWalletPayment(
        @Query("amount") amount: Double,
        @Query("stripe_token") stripeToken: String,
    ): Single<WalletPayment.Holder>

    /**
     * Rx form of the paged wallet history; fetchWalletPayments below calls the same URL as a
     * suspend function.
     */
    @GET("v1/accounts/my/wallet_payments")
    @Headers("Need-Auth: true")
    fun listWalletPayments(@Query("page") page: Int): Single<WalletPayment.ListHolder>

    /**
     * Suspend form of listWalletPayments; it returns the parsed page or throws on a non-2xx
     * response.
     */
    @GET("v1/accounts/my/wallet_payments")
    @Headers("Need-Auth: true")
    suspend fun fetchWalletPayments(@Query("page") page: Int): WalletPayment.ListHolder

    /**
     * Sends a stored card id instead of a Stripe token to the same wallet_payments endpoint.
     */
    @POST("v1/accounts/my/wallet_payments")
    @Headers("Need-Auth: true")
    fun addWalletCredit(
        @Query("amount") amount: Double,
        @Query("card_id") cardID: Long,
    ): Single<WalletPayment.Holder>

    /**
     * Reservation and profile ids are Int here, while the cancel calls below take the reservation
     * id as Long.
     */
    @POST("v1/reservations/{reservation_id}/receipt")
    @Headers("Need-Auth: true")
    fun sendReservationReceipt(
        @Path("reservation_id") reservationID: Int,
        @Query("profile_id") profileID: Int,
        @Query("to_email") to_email: String,
    ): Completable

    /**
     * Fetches the cancellation form and refund details, whose values feed the reason and refund
     * type that cancelReservation posts.
     */
    @GET("v1/accounts/my/reservations/{reservation_id}/cancel/new")
    @Headers("Need-Auth: true")
    fun getCancelReservationForm(@Path("reservation_id") reservationID: Long): Single<RefundHolder>

    /**
     * Reason and refund type travel as query parameters on a POST that has no body.
     */
    @POST("v1/accounts/my/reservations/{reservation_id}/cancel")
    @Headers("Need-Auth: true")
    fun cancelReservation(
        @Path("reservation_id") reservationID: Long,
        @Query("cancellation_reason") cancellationReason: String,
        @Query("refund_type") refundType: String,
    ): Completable

    /**
     * The profile is read from the settings endpoint rather than from an accounts path.
     */
    @GET("v1/settings")
    @Headers("Need-Auth: true")
    fun getProfile(): Single<Profile.Holder>

    @POST("v1/sessions/{session_id}/receipt")
    @Headers("Need-Auth: true")
    fun sendSessionReceipt(
        @Path("session_id") sessionID: Int,
        @Query("to_email") to_email: String,
    ): Completable

    /**
     * The fixed kind=not_activated filter returns only purchased products that have not yet become
     * subscriptions.
     */
    @GET("v1/accounts/my/products?kind=not_activated")
    @Headers("Need-Auth: true")
    fun getUnactivatedProducts(): Single<Product.MultipleHolder>

    /**
     * Rx and suspend (getProduct, next) forms of the same request for one owned product.
     */
    @GET("v1/accounts/my/products/{productId}")
    @Headers("Need-Auth: true")
    fun getOwnedProduct(@Path("productId") productId: Int): Single<Product.Holder>

    @GET("v1/accounts/my/products/{productId}")
    @Headers("Need-Auth: true")
    suspend fun getProduct(@Path("productId") productId: Int): Product.Holder

    /**
     * Sends no Need-Auth header; the market id scopes the search, and with_street_address is
     * always sent because it is non-null.
     */
    @GET("v1/markets/{market_id}/search")
    fun search(
        @Path("market_id") id: Long,
        @Query("query") query: String,
        @Query("with_street_address") withStreetAddress: Boolean,
    ): Single<List<SearchResult>>

    /**
     * The fixed query sorts by starts_at, newest first, and keeps children only; the caller's kind
     * is appended to it.
     */
    @GET("v1/parkings?order[starts_at]=desc&children_only=true")
    @Headers("Need-Auth: true")
    fun getTimesByKind(@Query("kind") kind: String): Single<ParkingTime.MultipleHolder>

    @GET("v1/parkings/{order_number}")
    @Headers("Need-Auth: true")
    fun getParkingTime(@Path("order_number") orderNumber: Int): Single<ParkingTimeResponse>

    /**
     * This is the same request as getParkingTime, exposed as a suspend function.
     */
    @GET("v1/parkings/{order_number}")
    @Headers("Need-Auth: true")
    suspend fun fetchParking(@Path("order_number") orderNumber: Int): ParkingTimeResponse

    /**
     * Posting to cancellations on a parking returns a session holder rather than the parking
     * response type.
     */
    @Headers("Need-Auth: true")
    @POST("v1/parkings/{order_number}/cancellations")
    fun stopEndlessSession(
        @Path("order_number") orderNumber: Int,
    ): Single<Session.SessionHolder>

    @GET("v1/markets/{market_id}")
    fun getMarketWithVenue(
        @Path("market_id") marketID: Long,
    ): Single<MarketWithVenue>

    @GET("v1/venues/{venue_id}")
    fun getVenue(@Path("venue_id") venueID: Long): Single<VenueFull>

    /**
     * Multipart request: the PartMap supplies the named text fields and each MultipartBody.Part in
     * files becomes one attached file part.
     */
    @Multipart
    @POST("v1/feedbacks")
    fun submitFeedback(
        @PartMap fields: FeedbackMultipartMap,
        @Part files: List<MultipartBody.Part>,
    ): Completable

    /**
     * Returns a raw Call<Any> instead of an Rx or suspend result, so the caller chooses between
     * execute and enqueue. The refresh token is sent in the Refresh-Token header, and this method
     * carries no Need-Auth marker.
     */
    @PUT("v1/tokens")
    fun refreshAccessToken(@Header("Refresh-Token") refreshToken: String): Call<Any>

    /**
     * Posts the device's FCM token body and returns the device info.
     */
    @POST("v1/devices")
    @Headers("Need-Auth: true")
    fun registerDevice(@Body body: FCMTokenBody): Single<DeviceInfo>

    /**
     * Only the success or failure of the call matters, because Completable discards the body.
     */
    @GET("v1/app_version")
    @Headers("Content-Type: text/plain; charset=utf-8")
    fun getAppVersion(): Completable

    /**
     * Updates the floor for a parking identified by order number and returns the refreshed
     * parking.
     */
    @PATCH("v1/parkings/{order_number}/floors")
    @Headers("Need-Auth: true")
    fun updateParkingFloor(
        @Path("order_number") orderNumber: Int,
        @Body body: FloorUpdateRequest,
    ): Single<ParkingTimeResponse>

    /**
     * Path id is a parking_time id, not an order number, even though it returns the same response
     * type as the parkings calls.
     */
    @PATCH("v1/parking_times/{parking_time_id}/collection_vehicles")
    @Headers("Need-Auth: true")
    fun updateParkingTime(
        @Path("parking_time_id") parkingTimeId: Int,
        @Body body: UpdateParkingTimeBody,
    ): Single<ParkingTimeResponse>

    /**
     * The new vehicle description goes in a reservation[...] query parameter rather than a body.
     */
    @PATCH("v1/reservations/{reservation_id}")
    @Headers("Need-Auth: true")
    fun updateReservationVehicle(
        @Path("reservation_id") id: Int,
        @Query("reservation[vehicle_description]") vehicleDescription: String,
    ): Completable

    @PATCH("v1/notifications")
    @Headers("Need-Auth: true")
    fun updateNotifications(@Body body: UpdateProfileNotificationsBody): Single<UpdateProfileNotifications>

    @POST("v1/occupancies")
    @Headers("Need-Auth: true")
    fun createOccupancy(@Body occupancyBody: OccupancyBody): Completable

    /**
     * The value=100 and id-descending filters are fixed, so only occupancy records with value 100
     * for the given location come back, newest first.
     */
    @GET("v1/occupancies?occupancy[value]=100&order[id]=desc")
    @Headers("Need-Auth: true")
    fun getOccupancies(@Query("occupancy[location_id]") id: Int): Single<OccupancyHolder>

    @GET("v1/start_stop_session_notifications")
    @Headers("Need-Auth: true")
    fun getStartStopSessionNotifications(): Single<Reminder.MultipleHolder>

    /**
     * Suspend with no return value: it completes on a 2xx response and throws otherwise. It sends
     * no Need-Auth header, so the possession token in the body is what the request carries.
     */
    @PUT("v1/possessed_profiles/email_confirmations")
    suspend fun confirmPossessedProfileEmail(@Body body: PossessionTokenRequest)

    /**
     * The session_id path segment is a parking time id; the extension is described by the same
     * body type used to create sessions.
     */
    @POST("v1/parking_times/{session_id}/extentions")
    @Headers("Need-Auth: true")
    fun extendParkingTime(
        @Path("session_id") sessionID: Long,
        @Body body: CreateSessionRequestBody,
    ): Single<Session.SessionHolder>

    /**
     * Posts with no body and no parameters.
     */
    @POST("v1/email_confirmations")
    @Headers("Need-Auth: true")
    fun sendEmailConfirmation(): Completable

    /**
     * Deletes an owned product by id; Completable reports only success or failure.
     */
    @DELETE("v1/accounts/my/products/{id}")
    @Headers("Need-Auth: true")
    fun deleteProduct(@Path("id") productId: Int): Completable

    /**
     * An empty named companion object, which gives a ParkingApi.Singleton receiver that extension
     * functions can attach to.
     */
    companion object Singleton
}
