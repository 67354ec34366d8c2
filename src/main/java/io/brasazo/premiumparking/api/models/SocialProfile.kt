package io.brasazo.premiumparking.api.models

/**
 * The profile a social network (provider "facebook" or "google") gave for a social sign-in.
 */
data class SocialProfile(
    val id: String,
    val email: String,
    val firstName: String,
    val avatarUrl: String,
    val provider: String
) : SerialParcelable {
    companion object {
        @JvmField
        val CREATOR = serialCreator<SocialProfile>()
    }
}
