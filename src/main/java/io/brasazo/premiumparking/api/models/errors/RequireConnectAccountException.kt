package io.brasazo.premiumparking.api.models.errors

import io.brasazo.premiumparking.api.models.SocialProfile

/**
 * A social sign-in found no account for this social profile: the user has to connect one.
 */
class RequireConnectAccountException(extraInfo: SocialProfile) : Exception() {
    val socialProfile: SocialProfile = extraInfo
}
