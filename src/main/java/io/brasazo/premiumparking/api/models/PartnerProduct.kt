/*
 * Models a partner product sold alongside a parking cost, mapped by Gson from JSON down through
 * start times, durations and their tickets. It moves between screens as a Parcelable by writing
 * the whole object with Java serialization, which is why every nested class is Serializable. The
 * kind string, compared with the companion constants, sets which of the two product flows applies.
 */
package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName

/**
 * A partner product offered with a parking cost: a partner sale, or a Peek travel product sold
 * per start time and duration.
 */
data class PartnerProduct(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("banner_url")
    val bannerUrl: String,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("sub_description")
    val subDescription: String?,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("logo_url")
    val logoUrl: String,
    @SerializedName("max_quantity")
    val maxQuantity: Int,
    @SerializedName("min_amount")
    val minAmount: Double?,
    @SerializedName("min_amount_percentage")
    val minAmountPercentage: Double?,
    @SerializedName("redemption_instructions_html")
    val redemptionInstructionsHtml: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("available_start_times")
    val availableStartTimes: List<AvailableStartTime>
) : SerialParcelable {

    /**
     * Whether a ticket of this product is applied to the current parking cost.
     */
    var applied: Boolean = false

    /**
     * Reads the mutable applied flag. That flag is declared outside the constructor, so data-class
     * equals, hashCode and copy ignore it: two products differing only in it compare equal, and a
     * copy starts unapplied.
     */
    val isApplied: Boolean
        get() = applied

    /**
     * Exact, case-sensitive match, so a lowercase or unknown kind is neither Peek travel nor a
     * partner sale.
     */
    val isPeekTravel: Boolean
        get() = kind == PEEK_TRAVEL

    /**
     * Can be false together with isPeekTravel for any other kind string.
     */
    val isPartnerSale: Boolean
        get() = kind == PARTNER_SALE

    /**
     * The ticket options hang under each duration of each start time. A choice must therefore pick
     * a start time, then a duration, then quantities of that duration's tickets.
     */
    data class AvailableStartTime(
        @SerializedName("text")
        val text: String?,
        @SerializedName("durations")
        val durations: List<Duration>
    ) : java.io.Serializable {

        /**
         * Minutes may be null, so only text is sure to describe the length.
         */
        data class Duration(
            @SerializedName("id")
            val id: String,
            @SerializedName("minutes")
            val minutes: Int?,
            @SerializedName("text")
            val text: String?,
            @SerializedName("tickets")
            val tickets: List<ProductTicket>
        ) : java.io.Serializable
    }

    /**
     * Ticket classifies its kind against these same constants, so changing one changes both types.
     */
    companion object {
        const val PEEK_TRAVEL = "PEEK_TRAVEL"
        const val PARTNER_SALE = "PARTNER_SALE"

        /**
         * Restores the product with readSerializable, matching SerialParcelable's writeToParcel.
         */
        @JvmField
        val CREATOR = serialCreator<PartnerProduct>()
    }
}
