/*
 * Two social networks as plain constants; without SerializedName, Gson uses these constant names.
 */
package io.brasazo.premiumparking.api.models.enums

enum class SocialNetwork {
    FACEBOOK,
    GOOGLE
}
