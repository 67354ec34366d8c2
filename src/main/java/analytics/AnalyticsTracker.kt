/*
 * Sends named analytics events, with string and numeric parameters, to Firebase Analytics and
 * Flurry. Each provider is used only when AnalyticsProvider.isSupported reports it. Every public
 * track method builds its parameter maps through private builders and then goes through one of
 * three senders: trackSimpleEvent, trackEventWithParams or trackEventWithNumbers. Profile id,
 * market name and launch market name are object-wide state that the setters change and the
 * builders read at call time, so an event only carries the values set before it is sent. Each
 * payment method sends a shared PAY_PARKING event and then its own typed event with the same
 * parameters.
 */
package analytics

import logging.Logger2
import android.annotation.SuppressLint
import android.os.Bundle
import app.dto.Session
import app.extensions.inTimeZone
import app.parking.duration
import com.flurry.android.FlurryAgent
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Subscription
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Kotlin object, so the counters and profile/market fields below are shared by the whole process
 * for as long as it lives.
 */
object AnalyticsTracker {

	/**
	 * Pay-now click counters reported as count_in_this_session. They start at 0 and are
	 * pre-incremented, so the first click sends 1. Nothing in this object resets them.
	 */
	private var payNowSesCount = 0
	private var payNowReservationCount = 0
	private var payNowSubscriptionCount = 0
	private var payNowStartStopCount = 0

	/**
	 * "-1" is the value sent as profile_id until setProfileId is called, and again after
	 * resetProfileId.
	 */
	private var profileId = "-1"
	/**
	 * Read only by the payment methods through buildLocationParams. Later changes affect only
	 * events sent after the change.
	 */
	private var marketName = "New Orleans"
	private var launchMarketName = "New Orleans"

	/**
	 * Writes the event name to Logger2 before dispatch, even when no provider is supported.
	 */
	private fun logDebug(name: String) {
		Logger2.debug("Analytics event: $name")
	}

	/**
	 * Copies every entry as a string extra. Callers add typed numeric extras to the result
	 * afterwards.
	 */
	private fun Map<String, String>.toBundle(): Bundle {
		val bundle = Bundle()
		for (key in keys) {
			bundle.putString(key, getValue(key))
		}
		return bundle
	}

	/**
	 * Checks each provider on its own, so an event may reach both, one or neither. onEventTracked
	 * runs in every case.
	 */
	fun trackEventWithParams(name: String, stringParams: Map<String, String>) {
		logDebug(name)
		if (AnalyticsProvider.isSupported(AnalyticsProvider.FIREBASE)) {
			val bundle = stringParams.toBundle()
			App.firebaseAnalytics.logEvent(name, bundle)
		}
		if (AnalyticsProvider.isSupported(AnalyticsProvider.FLURRY)) {
			// Flurry receives a new mutable copy of the parameters, not the caller's map.
			FlurryAgent.logEvent(name, (mutableMapOf<String,String>()).apply { putAll(stringParams) })
		}
		onEventTracked(name)
	}

	/**
	 * Firebase gets the numbers as typed extras, while Flurry gets every number turned into a
	 * string.
	 */
	fun trackEventWithNumbers(
		name: String,
		numberParams: Map<String, Number?>,
		stringParams: Map<String, String>
	) {
		logDebug(name)
		if (AnalyticsProvider.isSupported(AnalyticsProvider.FIREBASE)) {
			val bundle = stringParams.toBundle()
			// Only Int, Long, Float and Double are written. Null values and any other Number type
			// are left out of the Firebase bundle. A number key that repeats a string key replaces
			// the string, because numbers are put last. Example: "rate_price" to null is absent in
			// Firebase.
			for ((key, value) in numberParams) {
				when(value){
					is Int -> bundle.putInt(key, value)
					is Long -> bundle.putLong(key, value)
					is Float -> bundle.putFloat(key, value)
					is Double -> bundle.putDouble(key, value)
				}
			}
			App.firebaseAnalytics.logEvent(name, bundle)
		}
		if (AnalyticsProvider.isSupported(AnalyticsProvider.FLURRY)) {
			val map = mutableMapOf<String,String>()
			map.putAll(stringParams)
			// Flurry map: toString turns a null into the text "null", so a null number is absent
			// in Firebase but "null" in Flurry. Numbers are put after putAll, so they override
			// string entries with the same key.
			for((key,value) in numberParams){
				map[key] = value.toString()
			}
			FlurryAgent.logEvent(name, map)
		}
		onEventTracked(name)
	}

	/**
	 * Shifts the time with the inTimeZone extension, then prints it with a Joda pattern: short
	 * weekday, month, day, 12-hour time with AM/PM marker, year, and the short zone name in
	 * parentheses.
	 */
	private fun formatDateTime(time: DateTime, timeZone: String?): String {
		val inTimeZone = time.inTimeZone(timeZone)
		val formatter = DateTimeFormat.forPattern("E MMM dd hh:mmaa, YYYY (z)")
		return formatter.print(inTimeZone)
	}

	/**
	 * Event with no parameters. Firebase receives an empty Bundle, and Flurry receives only the
	 * name.
	 */
	@SuppressLint("BinaryOperationInTimber")
	fun trackSimpleEvent(name: String) {
		logDebug(name)
		if (AnalyticsProvider.isSupported(AnalyticsProvider.FIREBASE)) {
			App.firebaseAnalytics.logEvent(name, Bundle())
		}
		if (AnalyticsProvider.isSupported(AnalyticsProvider.FLURRY)) {
			FlurryAgent.logEvent(name)
		}
		onEventTracked(name)
	}

	// Called after every tracked event; currently does nothing.
	private fun onEventTracked(event: String) {

	}

	/**
	 * Adds transaction_type and subchannel to the given string params and sends them as
	 * PAY_PARKING. plus returns a new map, and on a duplicate key the added value wins. Callers
	 * then send their own typed event, so each payment yields two events.
	 */
	private fun trackPayment(
		transactionType: String,
		numberParams: Map<String, Number?>,
		params: Map<String, String>,
		subchannel: String
	) {
		val paymentParams = params.plus(
			mapOf(
			"transaction_type" to transactionType,
			"subchannel" to subchannel
		))
		trackEventWithNumbers("PAY_PARKING", numberParams, paymentParams)
	}

	/**
	 * A null session rateAmount is reported as 0.0.
	 */
	private fun buildSessionParams(session: Session): MutableMap<String, Number?> {
		return buildOrderParams(
			session.orderNumber,
			session.getOrderTotalAmount(),
			session.getSessionKey(),
			session.getDurationMinutes(),
			session.rateAmount ?: 0.0
		)
	}

	/**
	 * The order number and subscription id are converted to Int before they go into the shared
	 * order map.
	 */
	private fun buildSubscriptionParams(subscription: Subscription): MutableMap<String, Number?> {
		return buildOrderParams(
			subscription.lastOrderNumber.toInt(),
			subscription.orderTotal,
			subscription.subscriptionId.toInt(),
			subscription.duration,
			subscription.rateAmount ?: 0.0
		)
	}

	/**
	 * orderTotal is converted to Float to match the order_total slot. The duration comes from the
	 * duration() extension.
	 */
	private fun buildParkingTimeParams(parkingTime: ParkingTime): MutableMap<String, Number?> {
		return buildOrderParams(
			parkingTime.orderNumber,
			parkingTime.orderTotal.toFloat(),
			parkingTime.parkingTimeId,
			parkingTime.duration(),
			parkingTime.rateAmount ?: 0.0
		)
	}

	/**
	 * Shared numeric map for payments. The Float argument named orderTime is sent as order_total.
	 * parking_time_id carries the session key, subscription id or parking time id, depending on
	 * the caller.
	 */
	private fun buildOrderParams(
		orderNumber: Int,
		orderTime: Float,
		parkingTimeId: Int,
		duration: Long,
		rateAmount: Number
	): MutableMap<String, Number?> {
		return mutableMapOf(
			"order_number" to orderNumber,
			"order_total" to orderTime,
			"parking_time_id" to parkingTimeId,
			"rate_duration" to duration,
			"rate_price" to rateAmount
		)
	}

	/**
	 * Reads profileId when called, so the value is whatever was set most recently.
	 */
	private fun buildLocationOnlyParams(locationName: String): Map<String, String> = mapOf(
		"location" to locationName,
		"profile_id" to profileId
	)

	/**
	 * Sends numbers as strings, so Firebase receives them as string extras.
	 */
	private fun buildSessionPriceParams(location: String, ratePrice: Number, duration: Long) =
		mapOf(
			"location" to location,
			"profile_id" to profileId,
			"rate_price" to ratePrice.toString(),
			"duration" to duration.toString()
		)


	private fun buildRatePriceParams(
		location: String,
		rateName: String,
		ratePrice: Number
	) = mapOf(
		"location" to location,
		"rate_name" to rateName,
		"profile_id" to profileId,
		"rate_price" to ratePrice.toString()
	)

	/**
	 * Start and end are formatted in the given time zone through formatDateTime. Id and price are
	 * sent as strings.
	 */
	private fun buildBuyAgainParams(
		locationName: String,
		rateName: String,
		startDate: DateTime,
		endDate: DateTime,
		duration: Long,
		timeZone: String,
		confirmationNumber: Int,
		totalPrice: Double
	) = mapOf(
		"location" to locationName,
		"rate_name" to rateName,
		"duration" to duration.toString(),
		"start_date" to formatDateTime(startDate, timeZone),
		"end_date" to formatDateTime(endDate, timeZone),
		"confirmationNumber" to confirmationNumber.toString(),
		"total_price" to totalPrice.toString()

	)

	/**
	 * Dates use Date.toString, which formats in the JVM default time zone, not in a location's
	 * zone as formatDateTime does.
	 */
	private fun buildHistoryParams(
		locationName: String,
		rateName: String,
		startDate: Date,
		endDate: Date,
		duration: Long,
		confirmationNumber: Int,
		totalPrice: Float
	) = mapOf(
		"location" to locationName,
		"rate_name" to rateName,
		"duration" to duration.toString(),
		"start_date" to startDate.toString(),
		"end_date" to endDate.toString(),
		"confirmationNumber" to confirmationNumber.toString(),
		"total_price" to totalPrice.toString()
	)

	/**
	 * The marketName and launchMarketName parameters hide the object fields. The payment callers
	 * pass those fields in. profile_id still comes from the field.
	 */
	private fun buildLocationParams(
		location: String,
		customerLocation: String,
		dateTime: String,
		rateName: String,
		marketName: String,
		launchMarketName: String
	) = mutableMapOf(
		"location" to location,
		"customer_location" to customerLocation,
		"profile_id" to profileId,
		"date_time" to dateTime,
		"rate_name" to rateName,
		"market_name" to marketName,
		"launch_market_name" to launchMarketName
	)

	private fun buildSourceParams(source: String) = mapOf(
		"source" to source
	)

	/**
	 * Shared by the home-duration and duration-filter events. Times are shown in the given zone.
	 */
	private fun buildDurationParams(
		startDate: DateTime,
		endDate: DateTime,
		duration: Long,
		timeZone: String
	): Map<String, String> {
		return mapOf(
			"duration" to duration.toString(),
			"start_date" to formatDateTime(startDate, timeZone),
			"end_date" to formatDateTime(endDate, timeZone)
		)
	}

	/**
	 * Count is sent as a number, with no string parameters.
	 */
	fun trackLaunchCount(count: Int) {
		trackEventWithNumbers("APP_LAUNCH_COUNT", mapOf("count" to count), HashMap())
	}

	fun trackSendReceipt(source: String) {
		trackEventWithParams("SEND_RECEIPT", buildSourceParams(source))
	}

	fun trackStopDialogOpened(source: String) {
		trackEventWithParams("OPEN_CONFIRM_STOP_DIALOG", buildSourceParams(source))
	}

	fun trackFeedbackOpened() {
		trackEventWithParams(
			"OPEN_FEEDBACK",
			mapOf("profile_id" to profileId)
		)
	}

	fun trackFeedbackSent() {
		trackEventWithParams(
			"SEND_FEEDBACK",
			mapOf("profile_id" to profileId)
		)
	}

	fun trackEventWithProfileId(event: String) {
		trackEventWithParams(event, mapOf("profile_id" to profileId))
	}

	fun trackLocationFeedbackOpened(locationName: String) {
		trackEventWithParams(
			"OPEN_LOCATION_FEEDBACK", mapOf(
				"profile_id" to profileId,
				"location" to locationName
			)
		)
	}

	fun trackLocationFeedbackSent(locationName: String) {
		trackEventWithParams(
			"SEND_LOCATION_FEEDBACK", mapOf(
				"profile_id" to profileId,
				"location" to locationName
			)
		)
	}

	/**
	 * The profileId parameter hides the stored field, so the id passed in is sent, not the one set
	 * through setProfileId.
	 */
	fun trackPhoneVerified(profileId: Int, success: String) {
		trackEventWithParams(
			"VERIFY_PHONE_NUMBER", mapOf(
				"profile_id" to profileId.toString(),
				"is_success" to success
			)
		)
	}

	fun trackRatesStructureOpened(locationName: String) {
		trackEventWithParams(
			"OPEN_RATES_STRUCTURE", buildLocationOnlyParams(locationName)
		)
	}

	fun trackLocationFeaturesOpened(locationName: String) {
		trackEventWithParams(
			"OPEN_LOCATION_FEATURES", buildLocationOnlyParams(locationName)
		)
	}

	fun trackLocationDirection(locationName: String) {
		trackEventWithParams(
			"OPEN_LOCATION_DIRECTION", mapOf("location" to locationName)
		)
	}

	fun trackChooseResDurationOpened(locationName: String) {
		trackEventWithParams("OPEN_CHOOSE_RES_DURATION", buildLocationOnlyParams(locationName))
	}

	fun trackHomeDurationApplied(
		start: DateTime,
		end: DateTime,
		duration: Long,
		timeZone: String
	) {
		trackEventWithParams("APPLY_CHOOSE_RES_DURATION_HOME", buildDurationParams(start, end, duration, timeZone))
	}

	/**
	 * Null arrival or departure times are sent as the text "null". The event name grows from the
	 * flags. Example: isExtension and isFromPush both true give SELECT_DURATION_SES_EXT_FROM_PUSH.
	 * The number map is empty, so only strings are sent.
	 */
	fun trackDurationSelected(
		selectedLocation: Location,
		arrivalTime: DateTime?,
		depart: DateTime?,
		isExtension: Boolean,
		isFromPush: Boolean
	) {
		val arrivalDateStr = arrivalTime?.toString(DateTimeFormat.forPattern("MMM dd, hh:mm aa (z)"))  ?: "null"
		val departureDateStr = depart?.toString(DateTimeFormat.forPattern("MMM dd, hh:mm aa (z)")) ?: "null"
		val stringParams = mapOf(
			"arrival_date" to arrivalDateStr,
			"departure_date" to departureDateStr,
			"location" to selectedLocation.name
		)
		val numberParams = mapOf<String, Number?>()
		val schemeBase = "SELECT_DURATION_SES"
		var scheme = schemeBase
		if (isExtension) scheme += "_EXT"
		if (isFromPush) scheme += "_FROM_PUSH"
		trackEventWithNumbers(scheme, numberParams, stringParams)
	}


	fun trackChooseSesDurationOpened(locationName: String) {
		trackEventWithParams("OPEN_CHOOSE_SES_DURATION", buildLocationOnlyParams(locationName))
	}

	fun trackChooseSesStarRateOpened(locationName: String) {
		trackEventWithParams("OPEN_CHOOSE_SES_STAR_RATE", buildLocationOnlyParams(locationName))
	}

	fun trackChooseSesChargeRateOpened(locationName: String) {
		trackEventWithParams("OPEN_CHOOSE_SES_CHARGE_RATE", buildLocationOnlyParams(locationName))
	}

	fun trackChooseSesMoreOpened(locationName: String) {
		trackEventWithParams("OPEN_CHOOSE_SES_MORE", buildLocationOnlyParams(locationName))
	}

	/**
	 * The list goes in as its toString form, one string value.
	 */
	fun trackMapFilterApplied(filterFeatures: List<String>) {
		trackEventWithParams("APPLY_MAP_FILTER", mapOf("filter_features" to filterFeatures.toString()))
	}

	/**
	 * Adds is_hour_rate as "true"/"false" to the duration params. plus returns a new map.
	 */
	fun trackDurationFilterApplied(isRentBased: Boolean, start: DateTime, end: DateTime, duration: Long, timeZone: String) {
		trackEventWithParams("APPLY_DURATION_FILTER", buildDurationParams(start, end, duration, timeZone).plus("is_hour_rate" to isRentBased.toString()))
	}

	/**
	 * A null dailyMax is left out of the Firebase bundle and sent as "null" to Flurry.
	 */
	fun trackRateSelected(
		location: Location,
		dailyMax: Double?,
		rateName: String,
		isExtension: Boolean,
		isFromPush: Boolean
	) {
		val numbers = mapOf("rate_price" to dailyMax)
		val strings = mapOf(
			"location" to location.name,
			"rate_name" to rateName
		)
		// Same suffix rule as trackDurationSelected: _EXT, then _FROM_PUSH.
		val schemeBase = "SELECT_RATE_SES"
		var scheme = schemeBase
		if (isExtension) scheme += "_EXT"
		if (isFromPush) scheme += "_FROM_PUSH"
		trackEventWithNumbers(scheme, numbers, strings)
	}

	/**
	 * date_time is the current moment formatted in the session's location time zone. PAY_PARKING
	 * goes out first with subchannel "Normal", then the suffixed PAY_SESSION event.
	 */
	fun trackSessionPayment(
		location: Location,
		session: Session,
		isExtension: Boolean,
		isFromPush: Boolean,
		customerLocation: String
	) {
		val locationParams = buildLocationParams(
			location.name,
			customerLocation,
			formatDateTime(DateTime.now(), session.locationTimeZone),
			session.rateName,
			marketName,
			launchMarketName
		)
		val params = buildSessionParams(session)
		var scheme = "PAY_SESSION"
		if(isExtension) scheme += "_EXT"
		if(isFromPush) scheme += "_FROM_PUSH"
		trackPayment("Session", params, locationParams, "Normal")
		trackEventWithNumbers(scheme, params, locationParams)
	}

	/**
	 * Pre-increment, so the reported count includes this click.
	 */
	fun trackReservationPayClicked() {
		trackEventWithNumbers(
			"PAY_NOW_CLICK_RESERVATION",
			mapOf<String, Int>("count_in_this_session" to ++payNowReservationCount),
			HashMap()
		)
	}

	fun trackSubscriptionPayClicked() {
		trackEventWithNumbers(
			"PAY_NOW_CLICK_SUBSCRIPTION",
			mapOf<String, Int>("count_in_this_session" to ++payNowSubscriptionCount),
			HashMap()
		)
	}

	fun trackStartStopPayClicked() {
		trackEventWithNumbers(
			"PAY_NOW_CLICK_START_STOP",
			mapOf<String, Int>("count_in_this_session" to ++payNowStartStopCount),
			HashMap()
		)
	}

	/**
	 * Increments the session pay-now counter. Null rateId or duration become the text "null". The
	 * event name uses the PAY_NOW_CLK_SES base and the same suffix rule.
	 */
	fun trackSesPaid(
		isExtension: Boolean,
		isFromPush: Boolean,
		locationName: String,
		rateId: Long?,
		duration: Long?
	) {
		val scheme = mapOf("count_in_this_session" to ++payNowSesCount)
		val strings: Map<String, String> = mapOf(
			"location" to locationName,
			"rate_id" to rateId.toString(),
			"duration" to duration.toString()
		)
		val schemeBase = "PAY_NOW_CLK_SES"
		var schemeName = schemeBase
		if (isExtension) schemeName += "_EXT"
		if (isFromPush) schemeName += "_FROM_PUSH"
		trackEventWithNumbers(schemeName, scheme, strings)
	}

	/**
	 * Formats the current time in the parking's market time zone, then sends PAY_PARKING with
	 * transaction type "Reservation", then PAY_RESERVATION.
	 */
	fun trackReservationPaid(location: Location, parking: ParkingTime, customerLocation: String) {
		val locationParams = buildLocationParams(
			location.name,
			customerLocation,
			formatDateTime(DateTime.now(), parking.marketTimeZone),
			parking.rateName,
			marketName,
			launchMarketName
		)
		val params = buildParkingTimeParams(parking)
		trackPayment("Reservation", params, locationParams, "Normal")
		trackEventWithNumbers("PAY_RESERVATION", params, locationParams)
	}

	/**
	 * Same session params as trackSessionPayment, but with subchannel "Start-Stop" and event
	 * PAY_START_STOP, with no suffixes.
	 */
	fun trackSessionPaid(location: Location, session: Session, customerLocation: String) {
		val params = buildSessionParams(session)
		val locationParams =
			buildLocationParams(
				location.name,
				customerLocation,
				formatDateTime(DateTime.now(), session.locationTimeZone),
				session.rateName,
				marketName,
				launchMarketName
			)
		trackPayment("Session", params, locationParams, "Start-Stop")
		trackEventWithNumbers("PAY_START_STOP", params, locationParams)
	}

	/**
	 * A null rateName is sent as an empty string.
	 */
	fun trackSubscriptionPaid(location: Location, subscription: Subscription, customerLocation: String) {
		val params = buildSubscriptionParams(subscription)
		val locationParams = buildLocationParams(
			location.name,
			customerLocation,
			formatDateTime(DateTime.now(),subscription.marketTimeZone),
			subscription.rateName ?: "",
			marketName,
			launchMarketName
		)
		trackPayment("Subscription", params, locationParams, "Normal")
		trackEventWithNumbers("PAY_SUBSCRIPTION", params, locationParams)
	}

	/**
	 * uppercase with Locale.US keeps the event name independent of the device locale. Example:
	 * "promo" gives RECEIVE_PUSH_PROMO.
	 */
	fun trackPushReceived(pushType: String) {
		trackSimpleEvent("RECEIVE_PUSH_${pushType.uppercase(Locale.US)}")
	}

	fun trackNetworkError(request: String) {
		trackEventWithParams("NETWORK_CONNECTION_ERROR", mapOf("url" to request))
	}

	/**
	 * The error code is part of the event name, so each code is its own event. Example: 7 gives
	 * GP_ERROR_7.
	 */
	fun trackGpError(error: Int) {
		trackSimpleEvent("GP_ERROR_$error")
	}

    fun trackBlogShareTapped(blogId: String) {
        trackEventWithParams("BLOG_POST_SHARE_TAPPED", mapOf("post_id" to blogId))
    }

    fun trackNearbyHomeSelected(locationName: String) {
        trackEventWithParams("SELECT_NEARBY_LOCATION_HOME", mapOf("location" to locationName))
    }

    fun trackNearbyBlogSelected(locationName: String, blogId: String) {
        trackEventWithParams("SELECT_NEARBY_LOCATION_BLOG", mapOf(
            "location" to locationName,
            "post_id" to blogId
        ))
    }

    fun trackNearbyOccupancySelected(locationName: String) {
        trackEventWithParams("SELECT_NEARBY_LOCATION_OCCUPANCY", mapOf("location" to locationName))
    }

    fun trackNearbyMapSelected(locationName: String) {
        trackEventWithParams("SELECT_NEARBY_LOCATION_MAP", mapOf("location" to locationName))
    }

	/**
	 * The caller chooses the event name. message is added to the location params with plus.
	 */
	fun trackEventWithMessage(event: String, message: String, locationName: String) {
		val params = buildLocationOnlyParams(locationName) + ("message" to message)
		trackEventWithParams(event, params)
	}

	/**
	 * value goes out as an Int number, alongside location and profile_id strings.
	 */
	fun trackEventWithValue(event: String, locationName: String, value: Int) {
		val locationParams = buildLocationOnlyParams(locationName)
		trackEventWithNumbers(event, mapOf("value" to value), locationParams)
	}

	fun trackStartStopIntroOpened(locationName: String) {
		trackEventWithParams("OPEN_START_STOP_INTRO", buildLocationOnlyParams(locationName))
	}

	/**
	 * profile_id here is the profileId parameter, which hides the stored field.
	 */
	fun trackFloorChosen(location: String, floor: String, profileId: Int, orderNumber: Int) {
		val params = mapOf(
			"location" to location,
			"floor" to floor,
			"profile_id" to profileId.toString()
		)
		trackEventWithNumbers("CHOOSE_FLOOR", mapOf("order_number" to orderNumber), params)
	}

	/**
	 * Both ids are sent as strings.
	 */
	fun trackSubscriptionChanged(from: Long, to: Long) {
		trackEventWithParams("CHANGE_SUBSCRIPTION", mapOf(
			"profile_id" to profileId,
			"from" to from.toString(),
			"to" to to.toString()
		))
	}

	fun trackBaSubscriptionDeclined(productId: Int) {
		val params = mapOf(
			"profile_id" to profileId,
			"product_id" to productId.toString()
		)
		trackEventWithParams("DECLINE_BA_SUBSCRIPTION", params)
	}

	/**
	 * back_pressed_count is numeric. The viewed durations arrive already as one string.
	 */
	fun trackDoNotPurchaseSesStory(
		locationName: String,
		viewedDurations: String,
		backPressedCount: Int
	) {
		val params = mapOf(
			"location" to locationName,
			"viewed_durations" to viewedDurations,
			"profile_id" to profileId
		)
		val numbers = mapOf<String, Number>("back_pressed_count" to backPressedCount)
		trackEventWithNumbers("USER_DO_NOT_PURCHASE_SES_STORY", numbers, params)
	}

	/**
	 * No profile_id is added here, unlike the not-purchased variant.
	 */
	fun trackSesPurchaseStory(
		locationName: String,
		choosenDuration: String,
		viewedDurations: String,
		customerLocation: String,
		backPressedCount: Int,
		orderNumber: Int
	) {
		val params = mapOf(
			"location" to locationName,
			"customer_location" to customerLocation,
			"choosen_duration" to choosenDuration,
			"viewed_durations" to viewedDurations
		)
		val numbers = mapOf<String, Number>("back_pressed_count" to backPressedCount, "order_number" to orderNumber)
		trackEventWithNumbers("PAY_SES_PURCHASE_STORY", numbers, params)
	}

	fun trackDoNotPurchaseResStory(locationName: String, calculatedAmounts: String, viewedTimes: String) {
		val params = mapOf(
			"location" to locationName,
			"profile_id" to profileId,
			"calculated_amounts" to calculatedAmounts,
			"viewed_times" to viewedTimes
		)
		trackEventWithParams("USER_DO_NOT_PURCHASE_RES_STORY", params)
	}


	/**
	 * Only order_number is numeric. The calculated amounts and viewed times are passed as
	 * ready-made strings.
	 */
	fun trackResPurchaseStory(
		locationName: String,
		calculatedAmounts: String,
		viewedTimes: String,
		orderNumber: Int
	) {
		val params = mapOf(
			"location" to locationName,
			"profile_id" to profileId,
			"calculated_amounts" to calculatedAmounts,
			"viewed_times" to viewedTimes
		)
		trackEventWithNumbers("PAY_RES_PURCHASE_STORY", mapOf("order_number" to orderNumber), params)
	}

	fun trackDoNotPurchaseSubStory(
		locationName: String,
		viewedSubscriptions: String,
		backPressedCount: Int
	) {
		val params = mapOf(
			"location" to locationName,
			"profile_id" to profileId,
			"viewed_subscriptions" to viewedSubscriptions
		)
		val numbers = mapOf<String, Number>("back_pressed_count" to backPressedCount)
		trackEventWithNumbers("USER_DO_NOT_PURCHASE_SUB_STORY", numbers, params)
	}

	fun trackSubPurchaseStory(
		locationName: String,
		viewedSubscriptions: String,
		backPressedCount: Int,
		orderNumber: Int
	) {
		val params = mapOf(
			"location" to locationName,
			"profile_id" to profileId,
			"viewed_subscriptions" to viewedSubscriptions
		)
		val numbers = mapOf("back_pressed_count" to backPressedCount, "order_number" to orderNumber)
		trackEventWithNumbers("PAY_SUB_PURCHASE_STORY", numbers, params)
	}

	/**
	 * product_id joins the numeric order params, so both PAY_PARKING (subchannel "Product") and
	 * ACTIVATE_BA_SUBSCRIPTION carry it. rate_name is taken from reoccurringRateName, with null
	 * sent as "".
	 */
	fun trackSubscriptionActivated(
		locationName: String,
		subscription: Subscription,
		customerLocation: String,
		productId: Int
	) {
		val params = buildSubscriptionParams(subscription) + ("product_id" to productId)
		val locationParams =
			buildLocationParams(
				locationName,
				customerLocation,
				formatDateTime(DateTime.now() ,subscription.marketTimeZone),
				subscription.reoccurringRateName ?: "",
				marketName,
				launchMarketName
			)
		trackPayment("Subscription", params, locationParams, "Product")
		trackEventWithNumbers("ACTIVATE_BA_SUBSCRIPTION", params, locationParams)
	}

	/**
	 * Sends OPEN_CONFIRMATION_SES with price and duration. trackSesConfirmationWithRateOpened
	 * sends the same event name with a rate name instead of a duration.
	 */
	fun trackSesConfirmationOpened(locationName: String, ratePrice: Number, duration: Long) {
		trackEventWithParams(
			"OPEN_CONFIRMATION_SES",
			buildSessionPriceParams(locationName, ratePrice, duration)
		)
	}

	fun trackSesConfirmationWithRateOpened(
		locationName: String,
		rateName: String,
		ratePrice: Number
	) {
		trackEventWithParams(
			"OPEN_CONFIRMATION_SES",
			buildRatePriceParams(locationName, rateName, ratePrice)
		)
	}

	fun trackSubConfirmationPageOpened(locationName: String) {
		trackEventWithParams("OPEN_CONFIRMATION_SUB", buildLocationOnlyParams(locationName))
	}

	fun trackConfirmationResOpened(locationName: String) {
		trackEventWithParams("OPEN_CONFIRMATION_RES", buildLocationOnlyParams(locationName))
	}

	fun trackChooseSubRateOpened(locationName: String) {
		trackEventWithParams("OPEN_CHOOSE_SUB_RATE", buildLocationOnlyParams(locationName))
	}

	fun trackChangePaymentOpened(source: String) {
		trackEventWithParams("OPEN_CHANGE_PAYMENT_METHOD", buildSourceParams(source))
	}

	fun trackWalletExplainerOpened(source: String) {
		trackEventWithParams("OPEN_WALLET_EXPLAINER", buildSourceParams(source))
	}

	/**
	 * product_id is the rate argument as a string, added to the location-only params.
	 */
	fun trackSubConfirmationBaOpened(locationName: String, rate: Int, trial: Boolean) {
		val params = buildLocationOnlyParams(locationName) + ("product_id" to rate.toString())
		trackEventWithParams("OPEN_CONFIRMATION_BA_SUB", params)
	}

	fun trackLocationPageOpened(locationName: String) {
		trackEventWithParams("OPEN_LOCATION_PAGE", mapOf("location" to locationName))
	}

	fun trackSearch(text: String) {
		trackEventWithParams(
			"SEARCH", mapOf("query" to text)
		)
	}

	/**
	 * this.profileId is the stored field and goes into profile_id. The parameter, also named
	 * profileId, is sent as sub_id.
	 */
	fun trackSubscriptionCancelled(profileId: Long) {
		trackEventWithParams(
			"CANCEL_SUBSCRIPTION", mapOf(
				"profile_id" to this.profileId,
				"sub_id" to profileId.toString()
			)
		)
	}

	fun trackStartStopSessionStopped(source: String) {
		trackEventWithParams("STOP_START_STOP_SESSION", buildSourceParams(source))
	}

	fun trackMenuTap(screenName: String) {
		trackEventWithParams(
			"MENU_TAP", mapOf("identifier" to screenName)
		)
	}

	fun trackMarketsListOpened(source: String) {
		trackEventWithParams(
			"OPEN_MARKETS_LIST", buildSourceParams(source)
		)
	}

	fun trackMarketSelected(name: String) {
		trackEventWithParams(
			"SELECT_MARKET", mapOf("name" to name)
		)
	}

	/**
	 * is_overloaded is sent as "true" or "false".
	 */
	fun trackOccupancyOpened(locationName: String, isOverloaded: Boolean) {
		trackEventWithParams(
			"OPEN_CURRENT_OCCUPANCY", buildLocationOnlyParams(locationName) +
					("is_overloaded" to isOverloaded.toString())
		)
	}

	fun trackExtendSessionClicked(source: String) {
		trackEventWithParams("CLICK_EXTEND_SESSION", buildSourceParams(source))
	}

	/**
	 * The amount is sent as a Double number, and profile_id as a string.
	 */
	fun trackWalletRefill(value: Double) {
		trackEventWithNumbers(
			"REFILL_WALLET",
			mapOf("amount" to value),
			mapOf("profile_id" to profileId)
		)
	}

	fun trackReservationRefund(kind: String) {
		trackEventWithParams(
			"REFUND_RESERVATION", mapOf("kind" to kind)
		)
	}

	fun trackVehicleAddBegin(source: String) {
		trackEventWithParams("ADD_VEHICLE_BEGIN", buildSourceParams(source))
	}

	fun trackCcAddBegin(source: String) {
		trackEventWithParams("ADD_CC_BEGIN", buildSourceParams(source))
	}

	fun trackVehicleAddComplete(source: String) {
		trackEventWithParams("ADD_VEHICLE_COMPLETE", buildSourceParams(source))
	}

	fun trackCcAddComplete(source: String) {
		trackEventWithParams("ADD_CC_COMPLETE", buildSourceParams(source))
	}

	fun trackChangeVehicleOpened(source: String) {
		trackEventWithParams("OPEN_CHANGE_VEHICLE", buildSourceParams(source))
	}

	fun trackJwtRefreshError(request: String, code: String) {
		trackEventWithParams(
			"JWT_REFRESH_TOKEN_SERVER_ERROR", mapOf(
				"request" to request,
				"code" to code
			)
		)
	}

	fun trackLaunchMarket(launchMarketName: String) {
		trackEventWithParams(
			"LAUNCH_MARKET", mapOf("name" to launchMarketName)
		)
	}

	fun trackNotificationChanged(source: String) {
		trackEventWithParams(
			"CHANGE_NOTIFICATION", mapOf("setup" to source)
		)
	}

	fun trackBlogOpened(blogId: String) {
		trackEventWithParams(
			"OPEN_BLOG_POST", mapOf("post_id" to blogId)
		)
	}

	/**
	 * Minutes are sent as text. Example: 15 gives "15 minutes".
	 */
	fun trackReminderStartStop(minutes: Int) {
		trackEventWithParams(
			"SELECT_REMINDER_START_STOP", mapOf("time" to "$minutes minutes")
		)
	}

	/**
	 * Sends the history params built with Date.toString formatting.
	 */
	fun trackHistoryExpired(
		locationName: String,
		rateName: String,
		start: Date,
		end: Date,
		duration: Long,
		confirmationNumber: Int,
		totalPrice: Float
	) {
		val params = buildHistoryParams(
			locationName, rateName, start,
			end, duration, confirmationNumber, totalPrice
		)
		trackEventWithParams("HISTORY_EXPIRE_OPEN", params)
	}

	/**
	 * Sends the buy-again params, with dates formatted in the given time zone.
	 */
	fun trackBuyAgain(
		locationName: String,
		rateName: String,
		start: DateTime,
		end: DateTime,
		duration: Long,
		timeZone: String,
		confirmationNumber: Int,
		totalPrice: Double
	) {
		val params = buildBuyAgainParams(
			locationName, rateName, start,
			end, duration, timeZone, confirmationNumber, totalPrice
		)
		trackEventWithParams("BUY_AGAIN", params)
	}


	/**
	 * Restores the "-1" value that later events send as profile_id.
	 */
	fun resetProfileId() {
		profileId = "-1"
	}

	fun setProfileId(id: String) {
		profileId = id
	}

	/**
	 * Affects only payment events sent after this call.
	 */
	fun setMarketName(name: String) {
		marketName = name
	}

	/**
	 * Stores the value and then always sends a LAUNCH_MARKET event, even if the value has not
	 * changed. Later payment events carry the new name.
	 */
	fun setLaunchMarketName(value: String) {
		launchMarketName = value
		trackLaunchMarket(value)
	}
}
