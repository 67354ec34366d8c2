/*
 * Bundles an access token, a refresh token and a stored profile into one value that compares and
 * hashes by all three fields.
 */
package app.dto

import io.brasazo.premiumparking.api.room.entity.Profile

class JwtProfile(
    val accessToken: String,
    val refreshToken: String,
    val profile: Profile
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JwtProfile) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (profile != other.profile) return false
        return true
    }

    /**
     * Folds the fields with factor 31 in the same order that equals checks them, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + profile.hashCode()
        return result
    }

    override fun toString(): String = "JwtProfile(accessToken=$accessToken, refreshToken=$refreshToken, profile=$profile)"
}
