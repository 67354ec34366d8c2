package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import app.tickets.CheckBuyAgainQuery
import io.brasazo.premiumparking.api.models.BuyAgainParams

class BuyAgainParamMapper {
    /**
     * The result fields are passed by position, so their order must match the BuyAgainParams
     * constructor. Both dates are parsed from their string form.
     */
    fun mapBuyAgain(fragment: CheckBuyAgainQuery.CheckBuyAgain): BuyAgainParams {

        return BuyAgainParams(
            fragment.fragments.buyAgainGqlFragment.rateId,
            fragment.fragments.buyAgainGqlFragment.rateGroupId,
            (fragment.fragments.buyAgainGqlFragment.startsAt).toString().parseIso8601Date(),
            (fragment.fragments.buyAgainGqlFragment.expiresAt).toString().parseIso8601Date(),
            fragment.fragments.buyAgainGqlFragment.vehicleId,
            fragment.fragments.buyAgainGqlFragment.minutes
        )
    }
}
