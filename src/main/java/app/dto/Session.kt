/*
 * Models a parking session, built either by Gson from a parking_time or parking object or from a
 * stored ParkingTime entity. Both paths fill the same thirteen fields, so a session from the
 * network and one from the database compare alike. Helper methods derive a key, the order total, a
 * duration in minutes and a payment label from those fields.
 */
package app.dto

import com.google.gson.annotations.SerializedName

import io.brasazo.premiumparking.api.models.Payment
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.PaymentMethod

import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Gson fills expires from whichever of expires, expires_at or ends_at appears. The class is
 * Serializable, but serialization succeeds only if the PaymentMethod and Payment values it holds
 * are serializable too.
 */
class Session(
    @SerializedName("entity_id")
    val sessionId: Int,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName(
        value = "expires",
        alternate = ["expires_at", "ends_at"]
    )
    val expires: Date?,
    @SerializedName("order_total")
    val orderTotal: Float,
    @SerializedName("order_number")
    val orderNumber: Int,
    @SerializedName("location_id")
    val locationId: Int,
    @SerializedName("location_market_tzinfo_name")
    val locationTimeZone: String,
    @SerializedName("rate_name")
    val rateName: String,
    @SerializedName("rate_amount")
    val rateAmount: Double?,
    @SerializedName("refunded_amount")
    private val refundedAmount: Double?,
    @SerializedName("payment_method")
    private val paymentMethod: PaymentMethod?,
    @SerializedName("last_payment")
    val lastPayment: Payment,
    @SerializedName("kind")
    val kind: String?
) : Serializable {

    /**
     * Copies a stored ParkingTime field by field, converting the order total to Float and the rate
     * amount to Double. When the entity has no payment, one is built from its purchase details, so
     * lastPayment is never null.
     */
    constructor(parkingTime: ParkingTime) : this(
        parkingTime.parkingTimeId,
        parkingTime.createdAt,
        parkingTime.expires,
        parkingTime.orderTotal.toFloat(),
        parkingTime.orderNumber,
        parkingTime.locationId,
        parkingTime.marketTimeZone,
        parkingTime.rateName,
        parkingTime.rateAmount?.toDouble(),
        parkingTime.refundedAmount,
        parkingTime.paymentMethod,
        parkingTime.payment ?: Payment(parkingTime.purchaseDetails),
        parkingTime.kind
    )

    fun getSessionKey(): Int = sessionId

    fun getOrderTotalAmount(): Float = orderTotal

    /**
     * Returns -1 when either timestamp is missing. Otherwise the span is truncated to whole
     * minutes, so 90000 ms apart gives 1. An expiry earlier than the creation time yields a
     * negative count.
     */
    fun getDurationMinutes(): Long {
        val created = createdAt?.time
        val expired = expires?.time
        if (created == null || expired == null) return -1L
        val millis = expired - created
        return TimeUnit.MILLISECONDS.toMinutes(millis)
    }

    /**
     * Uses the full display name only when the method has both a name and last four digits.
     * Otherwise it falls back to the entity type name. It returns an empty string when there is no
     * payment method or the chosen value is null.
     */
    fun getPaymentDisplayName(): String {
        val paymentMethod = paymentMethod ?: return ""
        val name = paymentMethod.name
        val last4 = paymentMethod.last4
        return if (name.isNullOrEmpty() || last4.isNullOrEmpty()) {
            paymentMethod.entityType?.name ?: ""
        } else {
            paymentMethod.fullDisplayName() ?: ""
        }
    }

    /**
     * Gson reads the session from either parking_time or parking, so both response shapes map to
     * the same holder.
     */
    class SessionHolder(
        @SerializedName(
            value = "parking_time",
            alternate = ["parking"]
        )
        val session: Session
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionHolder) return false
            if (session != other.session) return false
            return true
        }

        override fun hashCode(): Int = session.hashCode()

        override fun toString(): String = "Holder(session=$session)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false
        if (sessionId != other.sessionId) return false
        if (createdAt != other.createdAt) return false
        if (expires != other.expires) return false
        if (orderTotal != other.orderTotal) return false
        if (orderNumber != other.orderNumber) return false
        if (locationId != other.locationId) return false
        if (locationTimeZone != other.locationTimeZone) return false
        if (rateName != other.rateName) return false
        if (rateAmount != other.rateAmount) return false
        if (refundedAmount != other.refundedAmount) return false
        if (paymentMethod != other.paymentMethod) return false
        if (lastPayment != other.lastPayment) return false
        if (kind != other.kind) return false
        return true
    }

    /**
     * Folds all thirteen fields in the order equals checks them, so equal sessions always hash
     * alike. Each null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = sessionId
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (expires?.hashCode() ?: 0)
        result = 31 * result + orderTotal.hashCode()
        result = 31 * result + orderNumber
        result = 31 * result + locationId
        result = 31 * result + locationTimeZone.hashCode()
        result = 31 * result + rateName.hashCode()
        result = 31 * result + (rateAmount?.hashCode() ?: 0)
        result = 31 * result + (refundedAmount?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + lastPayment.hashCode()
        result = 31 * result + (kind?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Session(sessionId=$sessionId, createdAt=$createdAt, expires=$expires, orderTotal=$orderTotal, orderNumber=$orderNumber, locationId=$locationId, locationTimeZone=$locationTimeZone, rateName=$rateName, rateAmount=$rateAmount, refundedAmount=$refundedAmount, paymentMethod=$paymentMethod, lastPayment=$lastPayment, kind=$kind)"
}
