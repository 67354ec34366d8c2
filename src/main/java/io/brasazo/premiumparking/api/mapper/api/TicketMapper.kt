/*
 * Converts two kinds of ticket GraphQL fragment, an existing ticket and a calculated ticket, into
 * the same Ticket model through overloaded mapTicketFragment methods. Only the calculated path
 * fills prices, through mapAddedTicketsPrice.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.Ticket
import parking.CalculateTicketGqlFragment
import parking.TicketGqlFragment

class TicketMapper {
    /**
     * Produces one Ticket.Price per entry, keeping the order and copying the fields unchanged.
     */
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
     * prices is always empty for this fragment. kind uses a safe call with an empty-string
     * fallback, while the other text fields rely on plain toString(). The three dates are parsed
     * from text and can come out null.
     */
    fun mapTicketFragment(fragment: TicketGqlFragment) : Ticket =
        fragment.run {
            Ticket(
                id = id.toInt(),
                externalProductId = external_product_id,
                partnerProductId = partner_product_id,
                bannerUrl = banner_url.toString(),
                confirmationNumber = confirmation_number,
                description = description,
                canceledAt = cancelled_at.toString().parseIso8601Date(),
                startsAt = starts_at.toString().parseIso8601Date(),
                endsAt = ends_at.toString().parseIso8601Date(),
                kind = kind?.toString() ?: "",
                productName = product_name.toString(),
                productRedemptionInstructions = fragment.product_redemption_instructions.toString(),
                totalAmount = total_amount,
                tzInfoName = tzinfo_name,
                prices = emptyList()
            )
        }

    /**
     * id is fixed at 0 and canceledAt at null regardless of input. prices is converted from the
     * fragment's price list, and the two dates are parsed from text and can be null.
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
                canceledAt = null,
                startsAt = startsAt.toString().parseIso8601Date(),
                endsAt = endsAt.toString().parseIso8601Date(),
                kind = kind?.toString() ?: "",
                productName = productName.toString(),
                productRedemptionInstructions = productRedemptionInstructions.toString(),
                totalAmount = totalAmount,
                tzInfoName = tzinfoName,
                prices = mapAddedTicketsPrice(prices)
            )
        }
}
