/*
 * Bundles the tokens from a social sign-in with the social profile and an optional stored profile.
 * Instances are compared and hashed by all four fields.
 */
package app.dto

import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.api.room.entity.Profile

/**
 * The profile is nullable, unlike in JwtProfile, so a social sign-in can carry tokens and a social
 * profile with no stored profile. A null profile adds 0 to the hash and equals only another null.
 */
class SocialLogin(
    val accessToken: String,
    val refreshToken: String,
    val socialProfile: SocialProfile,
    val profile: Profile?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialLogin) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (socialProfile != other.socialProfile) return false
        if (profile != other.profile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + socialProfile.hashCode()
        result = 31 * result + (profile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SocialLogin(accessToken=$accessToken, refreshToken=$refreshToken, socialProfile=$socialProfile, profile=$profile)"
}
