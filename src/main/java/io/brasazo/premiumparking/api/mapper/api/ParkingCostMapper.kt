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
     * When a date parses to null, it falls back to Date(), the current time. A missing start or
     * expiry therefore looks like now.
     */
    fun mapParkingCost(fragment: ParkingCostGqlFragment)= ParkingCost(
        total = fragment.total,
        purchaseAmount = fragment.purchaseAmount,
        rateAmount = fragment.rateAmount,
        discountAmount = fragment.discountAmount,
        rateAmountMessage =fragment.message,
        promoCodeAvailable = fragment.promoCodeAvailable,
        parkingStartsAt =(fragment.parkingStartsAt).toString().parseIso8601Date() ?: Date(),
        parkingExpiresAt =(fragment.parkingExpiresAt).toString().parseIso8601Date() ?: Date(),
        availableWalletBalance =fragment.availableWalletBalance,
        totalWithoutDiscount =fragment.totalWithoutDiscount,
        promotion = fragment.promotion?.let { mapPromotion(it) },
        purchaseDetails =mapDetails(fragment.purchaseDetails),
        rateDetailsMessage =fragment.rateDetailsMessage,
        accessiblePartnerProducts =fragment.accessiblePartnerProducts?.let { mapProducts(it) }.orEmptyList(),
        addedTickets = mapAddedTickets(fragment.tickets),
        null,
        ccProcessingFee = fragment.ccProcessingFee,
        checkCode = fragment.ccProcessingFeeStatus
    )

    /**
     * Each added ticket is mapped by the injected TicketMapper from its
     * calculateTicketGqlFragment.
     */
    private fun mapAddedTickets(list: List<ParkingCostGqlFragment.TicketItem>) = list.map { ticketMapper.mapTicketFragment(it.fragments.calculateTicketGqlFragment) }

    private fun mapPromotion(e: ParkingCostGqlFragment.Promotion2) = Promotion(
        discountType = e.discountType,
        promotionType = e.promotionType,
        message = e.message,
    )

    private fun mapDetails(list: List<ParkingCostGqlFragment.PurchaseDetail>) =
        list.map {
            PurchaseDetails(
                title = it.title,
                subTitle = it.subtitle,
                value =it.value,
                type =it.kind
            )
        }

    private fun mapProducts(list: List<ParkingCostGqlFragment.AccessiblePartnerProduct>) =
        list.map {
            PartnerProduct(
                id =it.id,
                name =it.name,
                bannerUrl =it.bannerUrl.orEmpty(),
                companyName =it.companyName,
                subDescription =it.subDescription,
                kind =it.kind.rawValue,
                logoUrl =it.logoUrl.orEmpty(),
                maxQuantity =it.maxQuantity ?: Int.MAX_VALUE,
                minAmount =it.minAmount,
                minAmountPercentage =it.minAmountPercentage,
                redemptionInstructionsHtml =it.redemptionInstructionsHtml,
                subTitle =it.subtitle,
                availableStartTimes =mapStartTimes(it.availableStartTimes)
            )
        }

    private fun mapStartTimes(list: List<ParkingCostGqlFragment.AvailableStartTime>) =
        list.map {
            PartnerProduct.AvailableStartTime(
                text =it.text,
                durations =mapDurations(it.durations)
            )
        }

    private fun mapDurations(list: List<ParkingCostGqlFragment.Duration>) =
        list.map {
            PartnerProduct.AvailableStartTime.Duration(
                id =it.id,
                minutes =it.minutes.toInt(),
                text =it.text,
                tickets =mapTickets(it.tickets),

                )
        }

    private fun mapTickets(list: List<ParkingCostGqlFragment.Ticket2>) =
        list.map {
            ProductTicket(
                amount =it.amount,
                amountPercentage = it.amountPercentage,
                id =it.id,
                kind =it.kind,
                maxQuantity =it.maxQuantity ?: Int.MAX_VALUE,
                minQuantity =it.minQuantity ?: 0,
                title = it.title

            )
        }

}
