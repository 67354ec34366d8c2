/*
 * Turns the buy-again parameters of a CheckBuyAgainQuery result into a BuyAgainParams model,
 * reading every field from its nested buyAgainGqlFragment.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import app.tickets.CheckBuyAgainQuery
import io.brasazo.premiumparking.api.models.BuyAgainParams

class BuyAgainParamMapper {
    fun mapBuyAgain(fragment: CheckBuyAgainQuery.BuyAgainParams): BuyAgainParams {

        // The order must match the BuyAgainParams constructor; both timestamps are turned into
        // text before ISO 8601 parsing, and minutes is converted to Long.
        return BuyAgainParams(
            fragment.fragments.buyAgainGqlFragment.rate_id,
            fragment.fragments.buyAgainGqlFragment.rate_group_id,
            (fragment.fragments.buyAgainGqlFragment.starts_at).toString().parseIso8601Date(),
            (fragment.fragments.buyAgainGqlFragment.expires_at).toString().parseIso8601Date(),
            fragment.fragments.buyAgainGqlFragment.vehicle_id,
            fragment.fragments.buyAgainGqlFragment.minutes.toLong()
        )
    }
}
