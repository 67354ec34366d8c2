/*
 * Describes one bought parking time in a form both Gson and Room use: Gson fills the fields from
 * the server's JSON keys named in @SerializedName, and Room stores the same fields in the
 * Parking_times table under the @ColumnInfo names. The payment method is flattened into prefixed
 * columns. Apart from the accessors, the methods are read-only checks that compare startsAt,
 * expires and createdAt with a fresh clock reading on every call, so two checks made one after the
 * other can each see a different now. MultipleHolder is the envelope a list response is parsed
 * into.
 */
package io.brasazo.premiumparking.api.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;
import io.brasazo.premiumparking.api.models.Payment;
import io.brasazo.premiumparking.api.models.PurchaseDetails;
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType;
import io.brasazo.premiumparking.api.models.lists.VehicleList;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A bought parking time (session, reservation or subscription period), as the server sends it and
 * as the app caches it. type holds the server's entity type ("Session", ...).
 */
@Entity(tableName = "Parking_times")
public class ParkingTime implements Serializable {
    /** The kind of a start-stop (endless) session. */
    public static final String KIND_START_STOP = "start_stop";

    /**
     * The server's id is also the row key, and Room does not generate it, so the same parking time
     * parsed from two responses lands on one row; the DAO decides how a repeated insert is
     * resolved.
     */
    @PrimaryKey
    @SerializedName("parking_time_id")
    @ColumnInfo(name = "parking_time_id")
    private int parkingTimeId;

    /**
     * isSession compares this against the SESSION value of ParkingTimeType; a missing key leaves
     * it null.
     */
    @SerializedName("type")
    @ColumnInfo(name = "type")
    private String type;

    @SerializedName("created_at")
    @ColumnInfo(name = "created_at")
    private Date createdAt;

    @SerializedName("starts_at")
    @ColumnInfo(name = "starts_at")
    private Date startsAt;

    /**
     * Gson accepts either expires or expires_at here; if a response carries both, the one read
     * last wins. The column is expires in either case.
     */
    @SerializedName(value = "expires", alternate = {"expires_at"})
    @ColumnInfo(name = "expires")
    private Date expires;

    /**
     * Read from order_number or order_number_id; as a primitive it stays 0 when neither key is
     * present.
     */
    @SerializedName(value = "order_number", alternate = {"order_number_id"})
    @ColumnInfo(name = "order_number")
    private int orderNumber;

    /**
     * A missing order_total or refunded_amount reads as 0.0, which cannot be told apart from a
     * real zero amount.
     */
    @SerializedName("order_total")
    @ColumnInfo(name = "order_total")
    private double orderTotal;

    @SerializedName("location_id")
    @ColumnInfo(name = "location_id")
    private int locationId;

    @SerializedName("profile_id")
    @ColumnInfo(name = "profile_id")
    private int profileId;

    @SerializedName("promo_code")
    @ColumnInfo(name = "promo_code")
    private String promoCode;

    @SerializedName("promo_code_provided_by")
    @ColumnInfo(name = "promo_code_provided_by")
    private String promoCodeProvider;

    /**
     * Room has no native column type for VehicleList, Payment, List of PurchaseDetails or Date, so
     * each of these fields reaches its single column through a type converter registered on the
     * database.
     */
    @SerializedName("vehicles")
    @ColumnInfo(name = "vehicles")
    private VehicleList vehicles;

    @SerializedName("last_payment")
    @ColumnInfo(name = "last_payment")
    private Payment payment;

    /**
     * Only isActive and isUpcoming read this flag; isExpired ignores it, so a cancelled time whose
     * expiry has passed still reads as expired.
     */
    @SerializedName("cancelled")
    @ColumnInfo(name = "cancelled")
    private boolean cancelled;

    /**
     * Two JSON spellings of the market time zone map to one column; the class keeps the string as
     * sent and never parses it.
     */
    @SerializedName(value = "location_market_time_zone", alternate = {"location_market_tzinfo_name"})
    @ColumnInfo(name = "location_market_time_zone")
    private String marketTimeZone;

    @SerializedName("location_friendly_name")
    @ColumnInfo(name = "location_friendly_name")
    private String locationName;

    @SerializedName("location_address")
    @ColumnInfo(name = "location_address")
    private String locationAddress;

    @SerializedName("refunded_amount")
    @ColumnInfo(name = "refunded_amount")
    private double refundedAmount;

    @SerializedName("floor_name")
    @ColumnInfo(name = "floor_name")
    private String floorName;

    /**
     * A non-empty payer name is what makes isValidation true.
     */
    @SerializedName("validation_payer_name")
    @ColumnInfo(name = "validation_payer_name")
    private String validationPayerName;

    @SerializedName("rate_name")
    @ColumnInfo(name = "rate_name")
    private String rateName;

    /**
     * isEndless matches this against KIND_START_STOP, ignoring case.
     */
    @SerializedName("kind")
    @ColumnInfo(name = "kind")
    private String kind;

    /**
     * These boxed types stay null when the server leaves the key out, unlike the primitives above,
     * so callers must check them before unboxing.
     */
    @SerializedName("rate_amount")
    @ColumnInfo(name = "rate_amount")
    private Float rateAmount;

    @SerializedName("rate_group_id")
    @ColumnInfo(name = "rate_group_id")
    private Integer rateGroupId;

    @SerializedName("rate_kind")
    @ColumnInfo(name = "rate_kind")
    private String rateKind;

    @SerializedName("purchase_details")
    @ColumnInfo(name = "purchase_details")
    private List<PurchaseDetails> purchaseDetails;

    @SerializedName("duration_text")
    @ColumnInfo(name = "duration_text")
    private String durationText;

    public int getParkingTimeId() {
        return parkingTimeId;
    }

    public void setParkingTimeId(int parkingTimeId) {
        this.parkingTimeId = parkingTimeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(Date startsAt) {
        this.startsAt = startsAt;
    }

    public Date getExpires() {
        return expires;
    }

    public void setExpires(Date expires) {
        this.expires = expires;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromoCodeProvider() {
        return promoCodeProvider;
    }

    public void setPromoCodeProvider(String promoCodeProvider) {
        this.promoCodeProvider = promoCodeProvider;
    }

    public VehicleList getVehicles() {
        return vehicles;
    }

    public void setVehicles(VehicleList vehicles) {
        this.vehicles = vehicles;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public boolean getCancelled() {
        return cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getMarketTimeZone() {
        return marketTimeZone;
    }

    public void setMarketTimeZone(String marketTimeZone) {
        this.marketTimeZone = marketTimeZone;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public double getRefundedAmount() {
        return refundedAmount;
    }

    public void setRefundedAmount(double refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getValidationPayerName() {
        return validationPayerName;
    }

    public void setValidationPayerName(String validationPayerName) {
        this.validationPayerName = validationPayerName;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Float getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(Float rateAmount) {
        this.rateAmount = rateAmount;
    }

    public Integer getRateGroupId() {
        return rateGroupId;
    }

    public void setRateGroupId(Integer rateGroupId) {
        this.rateGroupId = rateGroupId;
    }

    public String getRateKind() {
        return rateKind;
    }

    public void setRateKind(String rateKind) {
        this.rateKind = rateKind;
    }

    public List<PurchaseDetails> getPurchaseDetails() {
        return purchaseDetails;
    }

    public void setPurchaseDetails(List<PurchaseDetails> purchaseDetails) {
        this.purchaseDetails = purchaseDetails;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    /**
     * Room prepends the prefix literally, with no separator, to each column name of PaymentMethod.
     * The field sits after the accessors but is still one of the entity's mapped fields.
     */
    @Embedded(prefix = "payment_method")
    @SerializedName("payment_method")
    private PaymentMethod paymentMethod;

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /** Now is after the start and before the expiry, and the time was not cancelled. */
    public boolean isActive() {
        // One clock reading serves all three comparisons, and createdAt, startsAt and expires must
        // all be present. Example: with startsAt 10:00 and expires 12:00, this is true at 11:00;
        // at exactly 12:00 expires.after(now) is false, so it turns false at the same instant
        // isExpired turns true.
        Date now = new Date();
        return !cancelled && createdAt != null && createdAt.before(now)
                && startsAt != null && startsAt.before(now) && expires != null && expires.after(now);
    }

    /** Bought for later: it has not started yet and was not cancelled. */
    public boolean isUpcoming() {
        // Only the start is checked: a time starting at 14:00 is upcoming at 13:59 whatever its
        // expiry, and a null startsAt gives false.
        return !cancelled && startsAt != null && startsAt.after(new Date());
    }

    public boolean isExpired() {
        // The expiry instant itself counts as expired, because !after means at or before now. A
        // time with no expires is never expired.
        return expires != null && !expires.after(new Date());
    }

    public boolean isSession() {
        // The constant is the receiver of equals, so a null type gives false rather than an
        // exception.
        return ParkingTimeType.SESSION.getValue().equals(type);
    }

    /** A start-stop session: it runs until the user stops it. */
    public boolean isEndless() {
        // Because the match ignores case, START_STOP and Start_Stop also match; a null kind gives
        // false.
        return KIND_START_STOP.equalsIgnoreCase(kind);
    }

    /** Paid by a validating business rather than by the user. */
    public boolean isValidation() {
        // A null payer name and an empty one both give false.
        return validationPayerName != null && !validationPayerName.isEmpty();
    }

    public Vehicle getFirstVehicle() {
        // A null vehicle list and an empty one both give null, so callers must handle a time with
        // no vehicle. When there are several vehicles, only the first is returned.
        return vehicles == null || vehicles.isEmpty() ? null : vehicles.get(0);
    }

    /**
     * Returns the same value as getStartsAt: the arrival is the start of the bought time.
     */
    public Date getArrivalDate() {
        return startsAt;
    }

    /**
     * Returns the same value as getExpires: the departure is the expiry.
     */
    public Date getDepartureDate() {
        return expires;
    }

    /** The payment method as shown on a receipt, e.g. "Visa ●●●● 4242"; null when unknown. */
    public String getCardDescription() {
        // Room sets an embedded object to null when all of its columns are null, and that case
        // also gives null here.
        return paymentMethod == null ? null : paymentMethod.fullDisplayName();
    }

    /** Gson wrapper of a list of parking times under "parking_times". */
    public static class MultipleHolder {
        /**
         * If the response has no parking_times key, Gson leaves this list null rather than empty.
         */
        @SerializedName("parking_times")
        private List<ParkingTime> parkingTimes;

        public MultipleHolder(List<ParkingTime> parkingTimes) {
            this.parkingTimes = parkingTimes;
        }

        public List<ParkingTime> getParkingTimes() {
            return parkingTimes;
        }
    }
}
