/*
 * Models a bought or applied partner ticket, mapped by Gson from JSON. It is Serializable rather
 * than Parcelable because it travels inside other serialized models, such as the ticket list of a
 * parking cost. Its kind is tested against PartnerProduct's constants, so tickets and products
 * agree on which flow a kind belongs to. Each priced line gives a quantity and an optional amount
 * per unit.
 */
package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * A partner product ticket: one bought (history, details) or one applied to a parking cost.
 */
data class Ticket(
    @SerializedName("id")
    val id: Int,
    @SerializedName("external_product_id")
    val externalProductId: String?,
    @SerializedName("partner_product_id")
    val partnerProductId: String?,
    @SerializedName("banner_url")
    val bannerUrl: String,
    @SerializedName("confirmation_number")
    val confirmationNumber: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("cancelled_at")
    val canceledAt: Date?,
    @SerializedName("starts_at")
    val startsAt: Date?,
    @SerializedName("ends_at")
    val endsAt: Date?,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_redemption_instructions")
    val productRedemptionInstructions: String,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("tzinfo_name")
    val tzInfoName: String,
    @SerializedName("prices")
    val prices: List<Price>
) : Serializable {

    /**
     * Case-sensitive comparison with PartnerProduct.PEEK_TRAVEL.
     */
    val isPeekTravel: Boolean
        get() = kind == PartnerProduct.PEEK_TRAVEL

    /**
     * Any kind other than the two constants leaves both checks false.
     */
    val isPartnerSale: Boolean
        get() = kind == PartnerProduct.PARTNER_SALE

    /**
     * One priced line of a ticket: how many of a kind, at what amount each.
     */
    data class Price(
        @SerializedName("id")
        val id: String,
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("kind")
        val kind: String
    ) : Serializable
}
