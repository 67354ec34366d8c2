/*
 * Translates several GraphQL location fragments into the Room Location entity, and also converts
 * map search bounds and radius filters into API coordinate types. Each mapLocationQuery overload
 * starts from a fresh Location() and fills only the fields its fragment carries, so any field a
 * fragment lacks keeps the entity's default value. Coordinates arrive nullable and become 0F when
 * missing. IDs are converted to Int and Long, and the nested color theme and overlay point
 * fragments are wrapped through ColorTheme and OverlayPointsList. The overloads are independent;
 * the Kotlin compiler picks one from the static type of the fragment passed in.
 */
package io.brasazo.premiumparking.api.mapper.api

import api.model.BoundaryCoordinates
import api.model.NearbyCoordinates
import app.extensions.parseIso8601Date
import com.mapbox.maps.CoordinateBounds
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.Photo
import io.brasazo.premiumparking.api.models.lists.FloorsList
import io.brasazo.premiumparking.api.models.lists.OverlayPointsList
import io.brasazo.premiumparking.api.room.entity.Location
import parking.LocationGqlFragment
import parking.LocationMapGqlFragment
import parking.LocationMapWithPriceGqlFragment
import parking.LocationNearbyArticleFragment
import parking.LocationNearbyArticleWithoutDistanceFragment
import parking.LocationNearbyFragment
import parking.SearchLocationFragment

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class LocationMapper {

    /**
     * Map-marker variant: sets identity, position, market, overlay points, competitor and
     * overloaded flags, color theme, deletion time and photo, but no price, distance or
     * reservation settings.
     */
    fun mapLocationQuery(locationFragment: LocationMapGqlFragment): Location {
        val location = Location()
        location.locationID = locationFragment.id.toInt()
        location.name = locationFragment.friendly_name
        location.address = locationFragment.address
        // A missing latitude or longitude is stored as 0F; every overload below uses the same
        // fallback.
        location.latitude = locationFragment.latitude?.toFloat() ?: 0F
        location.longitude = locationFragment.longitude?.toFloat() ?: 0F
        location.marketID = locationFragment.market_id.toLong()
        // This reads the overlay points of the nested overlayPointFragment.
        location.overlayPoints =
            OverlayPointsList.mapLocationsToOverlayPointsList(locationFragment.fragments.overlayPointFragment.overlay_points)
        location.competitor = locationFragment.competitor
        location.overloaded = locationFragment.overloaded
        // ColorTheme is built from the nested colorThemeFragment, not from a top-level field.
        location.colorTheme = ColorTheme(locationFragment.fragments.colorThemeFragment.colorTheme)

        // deleted_at is first turned into text because parseIso8601Date is a String extension; the
        // scalar's toString output is what gets parsed.
        location.deletedAt = (locationFragment.deleted_at).toString().parseIso8601Date()
        // The outer Photo keeps the full-size url and nests a second Photo that holds only the
        // thumbnail url, which is null when no thumbnail is sent.
        location.photo = Photo(
            url = locationFragment.photo.url,
            photo = Photo(locationFragment.photo.thumbnail?.url)
        )
        return location
    }


    /**
     * Converts Mapbox CoordinateBounds into BoundaryCoordinates in the order south-west latitude,
     * south-west longitude, north-east latitude, north-east longitude; null bounds give null.
     */
    fun toBoundaryCoordinates(bounds: CoordinateBounds?): BoundaryCoordinates? {
        return bounds?.let {
            BoundaryCoordinates(
                bounds.southwest.latitude(),
                bounds.southwest.longitude(),
                bounds.northeast.latitude(),
                bounds.northeast.longitude()
            )
        }
    }

    /**
     * Copies a filter's centre point and radius unchanged into api.model.NearbyCoordinates; a null
     * filter gives null.
     */
    fun toNearbyCoordinates(coordinates: LocationFilter.NearbyCoordinates?): NearbyCoordinates? {
        return coordinates?.let {
            NearbyCoordinates(
                coordinates.latitude,
                coordinates.longitude,
                coordinates.radius
            )
        }
    }

    /**
     * Priced map-marker variant: it sets the same fields as the plain map overload, plus the promo
     * code prompt and requirement, rate-group permission and the rate amount.
     */
    fun mapLocationQuery(locationFragment: LocationMapWithPriceGqlFragment): Location {
        val location = Location()


        location.locationID = locationFragment.id.toInt()
        location.name = locationFragment.friendly_name
        location.address = locationFragment.address
        location.latitude = locationFragment.latitude?.toFloat() ?: 0F
        location.longitude = locationFragment.longitude?.toFloat() ?: 0F
        location.marketID = locationFragment.market_id.toLong()
        location.overlayPoints = OverlayPointsList.mapLocationsToOverlayPointsList(locationFragment.fragments.overlayPointFragment.overlay_points)
        location.promoCodePrompt = locationFragment.promo_code_prompt
        location.competitor = locationFragment.competitor
        location.overloaded = locationFragment.overloaded
        location.allowRateGroups = locationFragment.allow_rate_groups_for_parking
        location.isPromoCodePurchaseRequired = locationFragment.promo_code_purchase_required
        location.colorTheme = ColorTheme(locationFragment.fragments.colorThemeFragment.colorTheme)
        location.deletedAt = (locationFragment.deleted_at).toString().parseIso8601Date()

        // amount is the nested parking cost's rateAmount, or null when the fragment carries no
        // parkingCost.
        location.amount = locationFragment.fragments.parkingCostFragment.parkingCost?.rateAmount
        location.photo = Photo(
            url = locationFragment.photo.url,
            photo = Photo(locationFragment.photo.thumbnail?.url)
        )

        return location
    }

    /**
     * Nearby-list variant: it adds distance, which falls back to 0F like the coordinates, but
     * leaves theme, flags and overlay points unset. Its fragment uses camelCase names such as
     * friendlyName and marketId.
     */
    fun mapLocationQuery(locationFragment: LocationNearbyFragment): Location {
        val location = Location()

        location.locationID = locationFragment.id.toInt()
        location.name = locationFragment.friendlyName
        location.address = locationFragment.address
        location.distance = locationFragment.distance?.toFloat() ?: 0F
        location.latitude = locationFragment.latitude?.toFloat() ?: 0F
        location.longitude = locationFragment.longitude?.toFloat() ?: 0F
        location.marketID = locationFragment.marketId.toLong()
        location.photo =
            Photo(
                url = locationFragment.photo.url,
                photo = Photo(locationFragment.photo.thumbnail?.url)
            )

        return location
    }

    /**
     * Article variant with distance: only id, name, address, distance and coordinates are set, so
     * marketID and photo keep their defaults.
     */
    fun mapLocationQuery(locationFragment: LocationNearbyArticleFragment): Location {
        val location = Location()

        location.locationID = locationFragment.id.toInt()
        location.name = locationFragment.friendlyName
        location.address = locationFragment.address
        location.distance = locationFragment.distance?.toFloat() ?: 0F
        location.latitude = locationFragment.latitude?.toFloat() ?: 0F
        location.longitude = locationFragment.longitude?.toFloat() ?: 0F


        return location
    }

    /**
     * Same as the article variant above but without distance, so distance keeps its default.
     */
    fun mapLocationQuery(locationFragment: LocationNearbyArticleWithoutDistanceFragment): Location {
        val location = Location()

        location.locationID = locationFragment.id.toInt()
        location.name = locationFragment.friendlyName
        location.address = locationFragment.address
        location.latitude = locationFragment.latitude?.toFloat() ?: 0F
        location.longitude = locationFragment.longitude?.toFloat() ?: 0F


        return location
    }

    /**
     * Search-result variant: the only overload that fills city, state and zip; apart from the
     * full-detail overload, it is the only one that sets deadRate and demo.
     */
    fun mapLocationQuery(locationFragment: SearchLocationFragment): Location {
        val location = Location()


        location.locationID = locationFragment.id.toInt()
        location.address = locationFragment.address
        location.city = locationFragment.city
        location.colorTheme = ColorTheme(locationFragment.fragments.colorThemeFragment.colorTheme)
        location.competitor = locationFragment.competitor
        location.deadRate = locationFragment.dead_rate
        location.demo = locationFragment.demo
        location.latitude = locationFragment.latitude?.toFloat() ?: 0F
        location.longitude = locationFragment.longitude?.toFloat() ?: 0F
        location.marketID = locationFragment.market_id.toLong()
        location.name = locationFragment.friendly_name

        // The small icon comes from the photo's android rendition rather than a thumbnail; when
        // that rendition is missing, this is null and iconImage holds a null url.
        val smallImageUrl = locationFragment.photo.android?.url

        val iconImage = Photo(smallImageUrl)

        location.photo = Photo(
            url = locationFragment.photo.url,
            photo = iconImage
        )

        location.state = locationFragment.state
        location.zip = locationFragment.zip

        return location
    }

    /**
     * Full-detail variant and the widest mapping: it covers messages, property and edit links,
     * rate and reservation permissions, feature counts, floors, grace period, terms and
     * cancellation links, survey type and button texts. Like the search variant, it takes the
     * nested photo from the android rendition.
     */
    fun mapLocationQuery(locationFragment: LocationGqlFragment): Location {
        val location = Location()
        location.name = locationFragment.friendly_name
        location.address = locationFragment.address
        location.message = locationFragment.message
        location.latitude = locationFragment.latitude?.toFloat() ?: 0F
        location.longitude = locationFragment.longitude?.toFloat() ?: 0F
        location.deletedAt = (locationFragment.deleted_at).toString().parseIso8601Date()
        location.photo = Photo(
            url = locationFragment.photo.url,
            photo = Photo(locationFragment.photo.android?.url)
        )
        location.locationID = locationFragment.id.toInt()
        location.marketID = locationFragment.market_id.toLong()
        location.advertisingMessage = locationFragment.advertising_message

        location.colorTheme = ColorTheme(locationFragment.fragments.colorThemeFragment.colorTheme)
        location.promoCodePrompt = locationFragment.promo_code_prompt
        location.propertyName = locationFragment.property_name
        location.editFeatureUrl = locationFragment.edit_features_url
        location.editRatesUrl = locationFragment.edit_rates_url
        location.allowRateGroups = locationFragment.allow_rate_groups_for_parking
        location.allowsDurations = locationFragment.allows_durations
        // A missing allow_start_stop_sessions value is stored as false.
        location.allowEndlessSessions = locationFragment.allow_start_stop_sessions ?: false
        location.competitor = locationFragment.competitor
        location.deadRate = locationFragment.dead_rate
        location.demo = locationFragment.demo
        location.overloaded = locationFragment.overloaded
        location.allowReservation = locationFragment.allows_reservations
        location.isPromoCodePurchaseRequired = locationFragment.promo_code_purchase_required
        // The naming is crossed: locationFeaturesCount takes the count of non-section features,
        // and buttonLocationFeaturesCount takes the count of section features.
        location.locationFeaturesCount = locationFragment.not_section_features_count
        location.buttonLocationFeaturesCount = locationFragment.section_features_count
        // floor_names goes through FloorsList.mapArrayToFloorsList to become the entity's floors
        // list.
        location.floors = FloorsList.mapArrayToFloorsList(locationFragment.floor_names)
        location.gracePeriod = locationFragment.update_vehicle_grace_period
        location.overlayPoints =
            OverlayPointsList.mapLocationsToOverlayPointsList(locationFragment.fragments.overlayPointFragment.overlay_points)
        location.reservationInstructions = locationFragment.reservation_instructions
        location.sessionTermsOfPurchaseLink = locationFragment.session_terms_of_purchase_link
        location.reservationTermsOfPurchaseLink = locationFragment.reservation_terms_of_purchase_link
        location.subscriptionTermsOfPurchaseLink =
            locationFragment.subscription_terms_of_purchase_link
        location.reservationCancellationPolicyLink =
            locationFragment.reservation_cancellation_policy_link
        location.subscriptionCancellationPolicyLink =
            locationFragment.subscription_cancellation_policy_link
        location.surveyType = locationFragment.occupancy_survey_type
        location.licensePlatePurchaseRequired = locationFragment.license_plate_purchase_required
        location.messageMultiplier = locationFragment.message_multiply
        // startParkingText holds the pay-to-park-now button label, and vehicleInfo holds the
        // vehicle information hint.
        location.startParkingText = locationFragment.pay_to_park_now_button_text
        location.vehicleInfo = locationFragment.vehicle_information_hint
        return location
    }
}
