/*
 * Converts a GraphQL parking-cost fragment into the ParkingCost model, including its promotion,
 * purchase detail rows, applied tickets and the nested tree of partner products. Partner products
 * are mapped down through start times, durations and tickets, with one private helper per level.
 * Applied tickets are handed to the injected TicketMapper.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.extensions.orEmptyList
import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.ProductTicket
import io.brasazo.premiumparking.api.models.Promotion
import io.brasazo.premiumparking.api.models.PurchaseDetails
import parking.ParkingCostGqlFragment
import java.util.Date

class ParkingCostMapper (private val ticketMapper: TicketMapper) {

    /**
     * The named arguments sit in declaration order, which lets the unnamed null fill the parameter
     * right after appliedTickets. Start and expiry fall back to the current time when parsing
     * yields null. Promotion and partner products are mapped only when present, and orEmptyList
     * supplies the fallback for an absent product list.
     */
    fun mapParkingCost(fragment: ParkingCostGqlFragment)= ParkingCost(
        total = fragment.total,
        purchaseAmount = fragment.purchase_amount,
        rateAmount = fragment.rate_amount,
        discountAmount = fragment.discount_amount,
        message =fragment.message,
        isPromoCodeAvailable = fragment.promo_code_available,
        parkingStartTime =(fragment.parking_starts_at).toString().parseIso8601Date() ?: Date(),
        parkingExpiringTime =(fragment.parking_expires_at).toString().parseIso8601Date() ?: Date(),
        availableWalletBalance =fragment.available_wallet_balance,
        totalWithoutDiscount =fragment.total_without_discount,
        promotion = fragment.promotion?.let { mapPromotion(it) },
        purchaseDetails =mapDetails(fragment.purchase_details),
        rateDescription =fragment.rate_details_message,
        partnerProduct =fragment.accessible_partner_products?.let { mapProducts(it) }.orEmptyList(),
        appliedTickets = mapAddedTickets(fragment.tickets),
        null,
        ccProcessingFee = fragment.cc_processing_fee,
        checkCode = fragment.cc_processing_fee_status
    )

    /**
     * Each applied ticket is mapped from its nested calculateTicketGqlFragment by TicketMapper.
     */
    private fun mapAddedTickets(list: List<ParkingCostGqlFragment.Ticket1>) = list.map { ticketMapper.mapTicketFragment(it.fragments.calculateTicketGqlFragment) }

    /**
     * Copies the discount type, promotion type and message; it is only called when the fragment
     * has a promotion.
     */
    private fun mapPromotion(e: ParkingCostGqlFragment.Promotion) = Promotion(
        discountType = e.discount_type,
        promotionType = e.promotion_type,
        message = e.message,
    )

    /**
     * Produces one PurchaseDetails row per detail entry, keeping their order.
     */
    private fun mapDetails(list: List<ParkingCostGqlFragment.Purchase_detail>) =
        list.map {
            PurchaseDetails(
                title = it.title,
                subtitle = it.subtitle,
                value =it.value,
                kind =it.kind
            )
        }

    /**
     * Missing banner or logo urls become empty strings, kind is stored as the enum's rawValue, and
     * a missing max quantity becomes Int.MAX_VALUE.
     */
    private fun mapProducts(list: List<ParkingCostGqlFragment.Accessible_partner_product>) =
        list.map {
            PartnerProduct(
                id =it.id,
                name =it.name,
                bannerUrl =it.banner_url.orEmpty(),
                companyName =it.company_name,
                subDescription =it.sub_description,
                kind =it.kind.rawValue,
                logoUrl =it.logo_url.orEmpty(),
                maxQuantity =it.max_quantity ?: Int.MAX_VALUE,
                minAmount =it.min_amount,
                minAmountPercentage =it.min_amount_percentage,
                redemptionInstructionsHtml =it.redemption_instructions_html,
                subTitle =it.subtitle,
                availableStartTimes =mapStartTimes(it.available_start_times)
            )
        }

    /**
     * Each start time keeps its text and its own mapped durations.
     */
    private fun mapStartTimes(list: List<ParkingCostGqlFragment.Available_start_time>) =
        list.map {
            PartnerProduct.AvailableStartTime(
                text =it.text,
                durations =mapDurations(it.durations)
            )
        }

    /**
     * minutes stays null when absent and is otherwise converted to Int.
     */
    private fun mapDurations(list: List<ParkingCostGqlFragment.Duration>) =
        list.map {
            PartnerProduct.AvailableStartTime.Duration(
                id =it.id,
                minutes =it.minutes?.toInt(),
                text =it.text,
                tickets =mapTickets(it.tickets),

                )
        }

    /**
     * Ticket quantity bounds default to 0 and Int.MAX_VALUE when absent, so a ticket sent with
     * neither bound gets the range 0 to Int.MAX_VALUE.
     */
    private fun mapTickets(list: List<ParkingCostGqlFragment.Ticket2>) =
        list.map {
            ProductTicket(
                amount =it.amount,
                amountPercentage = it.amount_percentage,
                id =it.id,
                kind =it.kind,
                maxQuantity =it.max_quantity ?: Int.MAX_VALUE,
                minQuantity =it.min_quantity ?: 0,
                title = it.title

            )
        }

}
