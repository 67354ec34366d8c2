package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.Ticket
import parking.CalculateTicketGqlFragment
import parking.TicketGqlFragment

class TicketMapper {
    private fun mapAddedTicketsPrice(priceList: List<CalculateTicketGqlFragment.Price>) =
        priceList.map { price ->
            Ticket.Price(
                id = price.id,
                amount = price.amount,
                quantity = price.quantity,
                kind = price.kind
            )
        }

    /**
     * Prices are always empty for this fragment; only the calculated variant carries a price
     * breakdown.
     */
    fun mapTicketFragment(fragment: TicketGqlFragment) : Ticket =
        fragment.run {
            Ticket(
                id = id.toInt(),
                externalProductId = externalProductId,
                partnerProductId = partnerProductId,
                bannerUrl = bannerUrl.toString(),
                confirmationNumber = confirmationNumber,
                description = description,
                cancelledAt = cancelledAt.toString().parseIso8601Date(),
                startsAt = startsAt.toString().parseIso8601Date(),
                endsAt = endsAt.toString().parseIso8601Date(),
                kind = kind?.toString() ?: "",
                productName = productName.toString(),
                redemptionInstructions = fragment.redemptionInstructions.toString(),
                totalAmount = totalAmount,
                tzinfoName = tzinfoName,
                prices = emptyList()
            )
        }

    /**
     * id is fixed at 0 and cancelledAt at null. Redemption text comes from
     * productRedemptionInstructions rather than redemptionInstructions.
     */
    fun mapTicketFragment(fragment: CalculateTicketGqlFragment) : Ticket =
        fragment.run {
            Ticket(
                id = 0,
                externalProductId = externalProductId,
                partnerProductId = partnerProductId,
                bannerUrl = bannerUrl.toString(),
                confirmationNumber = confirmationNumber,
                description = description,
                cancelledAt = null,
                startsAt = startsAt.toString().parseIso8601Date(),
                endsAt = endsAt.toString().parseIso8601Date(),
                kind = kind?.toString() ?: "",
                productName = productName.toString(),
                redemptionInstructions = productRedemptionInstructions.toString(),
                totalAmount = totalAmount,
                tzinfoName = tzinfoName,
                prices = mapAddedTicketsPrice(prices)
            )
        }
}
