package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * What a parking time costs, as the server computed it for the chosen location, times, rate,
 * promo code, wallet and partner products.
 */
data class ParkingCost(
    @SerializedName("total")
    val total: Double,
    @SerializedName("purchase_amount")
    val purchaseAmount: Double,
    @SerializedName("rate_amount")
    val rateAmount: Double?,
    @SerializedName("discount_amount")
    val discountAmount: Double,
    @SerializedName("message")
    val message: String?,
    @SerializedName("promo_code_available")
    val isPromoCodeAvailable: Boolean,
    @SerializedName("parking_starts_at")
    val parkingStartTime: Date,
    @SerializedName("parking_expires_at")
    val parkingExpiringTime: Date,
    @SerializedName("available_wallet_balance")
    val availableWalletBalance: Double,
    @SerializedName("total_without_discount")
    val totalWithoutDiscount: Double,
    @SerializedName("promotion")
    val promotion: Promotion?,
    @SerializedName("purchase_details")
    val purchaseDetails: List<PurchaseDetails>,
    @SerializedName("rate_details_message")
    val rateDescription: String?,
    @SerializedName("accessible_partner_products")
    val partnerProduct: List<PartnerProduct>,
    @SerializedName("tickets")
    val appliedTickets: List<Ticket>,
    /**
     * The kind of parking the cost is for; the start-stop flow marks it "start_stop".
     */
    @SerializedName("kind")
    var kind: String?,
    @SerializedName("cc_processing_fee")
    val ccProcessingFee: String?,
    @SerializedName("cc_processing_fee_status")
    val checkCode: Boolean?
) : SerialParcelable {

    /** The cost of a start-stop (endless) session, which is paid when it is stopped. */
    val isStartStop: Boolean
        get() = kind.equals(KIND_START_STOP, ignoreCase = true)

    companion object {
        const val KIND_START_STOP = "start_stop"

        @JvmField
        val CREATOR = serialCreator<ParkingCost>()
    }
}
