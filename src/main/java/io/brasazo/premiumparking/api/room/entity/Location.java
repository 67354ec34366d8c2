/*
 * Holds one parking location in two shapes: Gson reads and writes it through the SerializedName
 * keys, and Room keeps it as a row of the Location table through the ColumnInfo names, keyed by
 * location_id. Where the key, the column and the Java name differ, changing one annotation changes
 * only that side. Fields marked Ignore stay on the object and in Gson output but never reach the
 * table, so a location read back from the cache has them at Java defaults. Every method is a plain
 * getter or setter with no checks, copies or derived values.
 */
package io.brasazo.premiumparking.api.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.Photo;
import io.brasazo.premiumparking.api.models.lists.FloorsList;
import io.brasazo.premiumparking.api.models.lists.OverlayPointsList;
import java.io.Serializable;
import java.util.Date;

/**
 * A parking location as the app caches it: what it sells, its terms, theme and floors. Flags that
 * callers read both as "demo" and as "isDemo" have both getters.
 */
@Entity(tableName = "Location")
public class Location implements Serializable {
    /**
     * JSON key "id", column location_id; an int, while the market key is a long.
     */
    @PrimaryKey
    @ColumnInfo(name = "location_id")
    @SerializedName("id")
    private int locationID;

    /**
     * Primitive flags such as this one read false when the JSON omits the key, so absent and false
     * look the same; the boxed Boolean fields below keep that difference as null.
     */
    @ColumnInfo(name = "dead_rate")
    @SerializedName("dead_rate")
    private boolean deadRate;

    @ColumnInfo(name = "allows_reservations")
    @SerializedName("allows_reservations")
    private boolean allowReservation;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "address")
    @SerializedName("address")
    private String address;

    @ColumnInfo(name = "reservation_instructions")
    @SerializedName("reservation_instructions")
    private String reservationInstructions;

    @ColumnInfo(name = "message")
    @SerializedName("message")
    private String message;

    /**
     * A float keeps about seven significant digits: near latitude 30 one step is about 0.0000019
     * degrees, roughly 0.2 metres.
     */
    @ColumnInfo(name = "latitude")
    @SerializedName("latitude")
    private float latitude;

    @ColumnInfo(name = "license_plate_purchase_required")
    @SerializedName("license_plate_purchase_required")
    private boolean licensePlatePurchaseRequired;

    /**
     * Float as well, so near longitude -90 one step is about 0.0000076 degrees; Market keeps its
     * coordinates as doubles.
     */
    @ColumnInfo(name = "longitude")
    @SerializedName("longitude")
    private float longitude;

    /**
     * A long, like Market's key and DestinationEntity.marketId, so it compares with them without
     * conversion.
     */
    @ColumnInfo(name = "market_id")
    @SerializedName("market_id")
    private long marketID;

    /**
     * A list in a single column, so Room can store it only through a type converter for
     * OverlayPointsList; null when the JSON has no overlay_points.
     */
    @ColumnInfo(name = "overlay_points")
    @SerializedName("overlay_points")
    private OverlayPointsList overlayPoints;

    @ColumnInfo(name = "photo")
    @SerializedName("photo")
    private Photo photo;

    @ColumnInfo(name = "overloaded")
    @SerializedName("overloaded")
    private boolean overloaded;

    @ColumnInfo(name = "allows_durations")
    @SerializedName("allows_durations")
    private boolean allowsDurations;

    /**
     * Kept as the raw string the server sends; nothing here checks it against a set of values.
     */
    @ColumnInfo(name = "occupancy_survey_type")
    @SerializedName("occupancy_survey_type")
    private String surveyType;

    @ColumnInfo(name = "color_theme")
    @SerializedName("color_theme")
    private ColorTheme colorTheme;

    /**
     * Gson builds this list straight from floor_names, without the dropping of null and blank
     * names that FloorsList.mapArrayToFloorsList does; like overlayPoints it needs a type
     * converter.
     */
    @ColumnInfo(name = "floor_names")
    @SerializedName("floor_names")
    private FloorsList floors;

    @ColumnInfo(name = "advertising_message")
    @SerializedName("advertising_message")
    private String advertisingMessage;

    /**
     * Each of the five link fields from here on is stored as sent; nothing here checks that it is
     * present or well formed.
     */
    @ColumnInfo(name = "session_terms_of_purchase_link")
    @SerializedName("session_terms_of_purchase_link")
    private String sessionTermsOfPurchaseLink;

    @ColumnInfo(name = "reservation_terms_of_purchase_link")
    @SerializedName("reservation_terms_of_purchase_link")
    private String reservationTermsOfPurchaseLink;

    @ColumnInfo(name = "subscription_terms_of_purchase_link")
    @SerializedName("subscription_terms_of_purchase_link")
    private String subscriptionTermsOfPurchaseLink;

    @ColumnInfo(name = "reservation_cancellation_policy_link")
    @SerializedName("reservation_cancellation_policy_link")
    private String reservationCancellationPolicyLink;

    @ColumnInfo(name = "subscription_cancellation_policy_link")
    @SerializedName("subscription_cancellation_policy_link")
    private String subscriptionCancellationPolicyLink;

    /**
     * Filled from section_features_count, while locationFeaturesCount below comes from
     * not_section_features_count; both read 0 when absent.
     */
    @ColumnInfo(name = "section_features_count")
    @SerializedName("section_features_count")
    private int buttonLocationFeaturesCount;

    @ColumnInfo(name = "not_section_features_count")
    @SerializedName("not_section_features_count")
    private int locationFeaturesCount;

    /**
     * Boxed, so null when the JSON omits it; unboxing that null in Java, or passing it where
     * Kotlin expects a non-null Boolean, throws NullPointerException.
     */
    @ColumnInfo(name = "allow_endless_sessions")
    @SerializedName("allow_endless_sessions")
    private Boolean allowEndlessSessions;

    /**
     * Boxed like allowEndlessSessions, with the same null case.
     */
    @ColumnInfo(name = "allow_rate_groups_for_parking")
    @SerializedName("allow_rate_groups_for_parking")
    private Boolean allowRateGroups;

    /**
     * Key and column are destination_name; only the Java name differs, and its accessors are
     * getPropertyName and setPropertyName.
     */
    @ColumnInfo(name = "destination_name")
    @SerializedName("destination_name")
    private String propertyName;

    @ColumnInfo(name = "is_competitor")
    @SerializedName("is_competitor")
    private boolean competitor;

    @ColumnInfo(name = "is_demo")
    @SerializedName("is_demo")
    private boolean demo;

    @ColumnInfo(name = "edit_rates_url")
    @SerializedName("edit_rates_url")
    private String editRatesUrl;

    @ColumnInfo(name = "edit_features_url")
    @SerializedName("edit_features_url")
    private String editFeatureUrl;

    /**
     * Boxed and null when absent; read through getIsPromoCodePurchaseRequired or
     * getPromoCodePurchaseRequired, written only through setIsPromoCodePurchaseRequired.
     */
    @ColumnInfo(name = "promo_code_purchase_required")
    @SerializedName("promo_code_purchase_required")
    private Boolean promoCodePurchaseRequired;

    @ColumnInfo(name = "promo_code_prompt")
    @SerializedName("promo_code_prompt")
    private String promoCodePrompt;

    /**
     * An Integer, so a missing grace_period stays null instead of reading as 0.
     */
    @ColumnInfo(name = "grace_period")
    @SerializedName("grace_period")
    private Integer gracePeriod;

    @ColumnInfo(name = "vehicle_info")
    @SerializedName("vehicle_info")
    private String vehicleInfo;

    /**
     * Key and column are start_parking_info; only the Java name differs.
     */
    @ColumnInfo(name = "start_parking_info")
    @SerializedName("start_parking_info")
    private String startParkingText;

    /**
     * A primitive double: 0.0 when the key is absent, and nothing here puts another default in its
     * place.
     */
    @ColumnInfo(name = "message_text_multiplier")
    @SerializedName("message_text_multiplier")
    private double messageMultiplier;

    /** Straight-line distance from the user, in miles, where the query knows it. */
    @Ignore
    private float distance;

    /** The location's price for the searched time; null where it has none. */
    @Ignore
    private Double amount;

    /** True where a time was searched and the location has no price for it. */
    @Ignore
    private boolean unavailable;

    /**
     * Room never sets Ignore fields, so on a location read from the cache this is null whatever
     * the server sent.
     */
    @Ignore
    private Date deletedAt;

    /**
     * The city, state and zip fields are ignored by Room as well and carry no SerializedName, so
     * Gson maps them by the field name under its naming policy.
     */
    @Ignore
    private String city;

    @Ignore
    private String state;

    @Ignore
    private String zip;

    public int getLocationID() {
        return locationID;
    }

    public void setLocationID(int locationID) {
        this.locationID = locationID;
    }

    public boolean getDeadRate() {
        return deadRate;
    }

    public boolean isDeadRate() {
        return deadRate;
    }

    public void setDeadRate(boolean deadRate) {
        this.deadRate = deadRate;
    }

    public boolean getAllowReservation() {
        return allowReservation;
    }

    public boolean isAllowReservation() {
        return allowReservation;
    }

    public void setAllowReservation(boolean allowReservation) {
        this.allowReservation = allowReservation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReservationInstructions() {
        return reservationInstructions;
    }

    public void setReservationInstructions(String reservationInstructions) {
        this.reservationInstructions = reservationInstructions;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Widening this to a double keeps the float's rounding; it adds no precision.
     */
    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public boolean getLicensePlatePurchaseRequired() {
        return licensePlatePurchaseRequired;
    }

    public void setLicensePlatePurchaseRequired(boolean licensePlatePurchaseRequired) {
        this.licensePlatePurchaseRequired = licensePlatePurchaseRequired;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public long getMarketID() {
        return marketID;
    }

    public void setMarketID(long marketID) {
        this.marketID = marketID;
    }

    /**
     * May return null, when the JSON held no overlay_points.
     */
    public OverlayPointsList getOverlayPoints() {
        return overlayPoints;
    }

    public void setOverlayPoints(OverlayPointsList overlayPoints) {
        this.overlayPoints = overlayPoints;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public boolean getOverloaded() {
        return overloaded;
    }

    public boolean isOverloaded() {
        return overloaded;
    }

    public void setOverloaded(boolean overloaded) {
        this.overloaded = overloaded;
    }

    public boolean getAllowsDurations() {
        return allowsDurations;
    }

    public boolean isAllowsDurations() {
        return allowsDurations;
    }

    public void setAllowsDurations(boolean allowsDurations) {
        this.allowsDurations = allowsDurations;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public ColorTheme getColorTheme() {
        return colorTheme;
    }

    public void setColorTheme(ColorTheme colorTheme) {
        this.colorTheme = colorTheme;
    }

    /**
     * May return null, when the JSON held no floor_names; the list may hold blank entries.
     */
    public FloorsList getFloors() {
        return floors;
    }

    public void setFloors(FloorsList floors) {
        this.floors = floors;
    }

    public String getAdvertisingMessage() {
        return advertisingMessage;
    }

    public void setAdvertisingMessage(String advertisingMessage) {
        this.advertisingMessage = advertisingMessage;
    }

    public String getSessionTermsOfPurchaseLink() {
        return sessionTermsOfPurchaseLink;
    }

    public void setSessionTermsOfPurchaseLink(String sessionTermsOfPurchaseLink) {
        this.sessionTermsOfPurchaseLink = sessionTermsOfPurchaseLink;
    }

    public String getReservationTermsOfPurchaseLink() {
        return reservationTermsOfPurchaseLink;
    }

    public void setReservationTermsOfPurchaseLink(String reservationTermsOfPurchaseLink) {
        this.reservationTermsOfPurchaseLink = reservationTermsOfPurchaseLink;
    }

    public String getSubscriptionTermsOfPurchaseLink() {
        return subscriptionTermsOfPurchaseLink;
    }

    public void setSubscriptionTermsOfPurchaseLink(String subscriptionTermsOfPurchaseLink) {
        this.subscriptionTermsOfPurchaseLink = subscriptionTermsOfPurchaseLink;
    }

    public String getReservationCancellationPolicyLink() {
        return reservationCancellationPolicyLink;
    }

    public void setReservationCancellationPolicyLink(String reservationCancellationPolicyLink) {
        this.reservationCancellationPolicyLink = reservationCancellationPolicyLink;
    }

    public String getSubscriptionCancellationPolicyLink() {
        return subscriptionCancellationPolicyLink;
    }

    public void setSubscriptionCancellationPolicyLink(String subscriptionCancellationPolicyLink) {
        this.subscriptionCancellationPolicyLink = subscriptionCancellationPolicyLink;
    }

    public int getButtonLocationFeaturesCount() {
        return buttonLocationFeaturesCount;
    }

    public void setButtonLocationFeaturesCount(int buttonLocationFeaturesCount) {
        this.buttonLocationFeaturesCount = buttonLocationFeaturesCount;
    }

    public int getLocationFeaturesCount() {
        return locationFeaturesCount;
    }

    public void setLocationFeaturesCount(int locationFeaturesCount) {
        this.locationFeaturesCount = locationFeaturesCount;
    }

    public Boolean getAllowEndlessSessions() {
        return allowEndlessSessions;
    }

    /**
     * Returns the boxed value, null included, unlike the primitive is-getters such as isDemo.
     */
    public Boolean isAllowEndlessSessions() {
        return allowEndlessSessions;
    }

    public void setAllowEndlessSessions(Boolean allowEndlessSessions) {
        this.allowEndlessSessions = allowEndlessSessions;
    }

    public Boolean getAllowRateGroups() {
        return allowRateGroups;
    }

    /**
     * Boxed as well; may return null.
     */
    public Boolean isAllowRateGroups() {
        return allowRateGroups;
    }

    public void setAllowRateGroups(Boolean allowRateGroups) {
        this.allowRateGroups = allowRateGroups;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public boolean getCompetitor() {
        return competitor;
    }

    public boolean isCompetitor() {
        return competitor;
    }

    public void setCompetitor(boolean competitor) {
        this.competitor = competitor;
    }

    public boolean getDemo() {
        return demo;
    }

    public boolean isDemo() {
        return demo;
    }

    public void setDemo(boolean demo) {
        this.demo = demo;
    }

    public String getEditRatesUrl() {
        return editRatesUrl;
    }

    public void setEditRatesUrl(String editRatesUrl) {
        this.editRatesUrl = editRatesUrl;
    }

    public String getEditFeatureUrl() {
        return editFeatureUrl;
    }

    public void setEditFeatureUrl(String editFeatureUrl) {
        this.editFeatureUrl = editFeatureUrl;
    }

    /**
     * Same field as getPromoCodePurchaseRequired below; either may return null.
     */
    public Boolean getIsPromoCodePurchaseRequired() {
        return promoCodePurchaseRequired;
    }

    public Boolean getPromoCodePurchaseRequired() {
        return promoCodePurchaseRequired;
    }

    /**
     * The only setter of promoCodePurchaseRequired; there is no setPromoCodePurchaseRequired.
     */
    public void setIsPromoCodePurchaseRequired(Boolean promoCodePurchaseRequired) {
        this.promoCodePurchaseRequired = promoCodePurchaseRequired;
    }

    public String getPromoCodePrompt() {
        return promoCodePrompt;
    }

    public void setPromoCodePrompt(String promoCodePrompt) {
        this.promoCodePrompt = promoCodePrompt;
    }

    /**
     * Null when none was sent; check before unboxing to int.
     */
    public Integer getGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(Integer gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public String getStartParkingText() {
        return startParkingText;
    }

    public void setStartParkingText(String startParkingText) {
        this.startParkingText = startParkingText;
    }

    /**
     * Returns 0.0 for a location whose JSON lacked message_text_multiplier.
     */
    public double getMessageMultiplier() {
        return messageMultiplier;
    }

    public void setMessageMultiplier(double messageMultiplier) {
        this.messageMultiplier = messageMultiplier;
    }

    /**
     * 0 until setDistance is called, which is the case for every location read from the cache.
     */
    public float getDistance() {
        return distance;
    }

    /**
     * Changes only this object; the table has no distance column, so re-reading the location drops
     * the value.
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Null both when no price was set and when the location has none; getUnavailable separates a
     * searched location with no price.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public boolean getUnavailable() {
        return unavailable;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /**
     * Null on any cached location, since the table does not store it.
     */
    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Null on any cached location, like city and state.
     */
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
