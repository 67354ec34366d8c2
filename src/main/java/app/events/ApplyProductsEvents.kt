/*
 * Carries two string-keyed maps, one of ProductTicketInput and one of PeekTravelProductInput.
 */
package app.events

import io.brasazo.premiumparking.api.models.PeekTravelProductInput
import io.brasazo.premiumparking.api.models.ProductTicketInput

    data class ApplyProductsEvents(
    val partnerProduct: Map<String, ProductTicketInput>,
    val peekTravelProduct: Map<String, PeekTravelProductInput>
    )
