/*
 * Flattens a purchase-details fragment into a list of PurchaseDetails, one per entry, keeping the
 * fragment's order. An empty fragment list gives an empty result.
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.models.PurchaseDetails
import parking.PurchaseDetailsFragment

class PurchaseDetailsMapper {
    fun map(fragment: PurchaseDetailsFragment): List<PurchaseDetails> =
        fragment.purchase_details.map { details ->
            PurchaseDetails(
                    title = details.title,
                    subtitle = details.subtitle,
                    value = details.value,
                    kind = details.kind,
            )
        }
}
