/*
 * Builds the app's Blackout model from a GraphQL blackout fragment, parsing its start and end
 * times as ISO 8601 text.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.Blackout
import parking.BlackoutGqlFragment

class BlackoutMapper {
    fun mapBlackout(blackoutFragment: BlackoutGqlFragment): Blackout {
        // The arguments are positional, so this order must match Blackout's constructor.
        val blackout = Blackout(
            blackoutFragment.sessions_blocked,
            blackoutFragment.reservations_blocked,
            blackoutFragment.name,
            (blackoutFragment.starts).toString().parseIso8601Date(),
            (blackoutFragment.ends).toString().parseIso8601Date()
        )
        return blackout
    }

}
