package api.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT v1/possessed_profiles/email_confirmations: the possession token of the e-mail link.
 */
class PossessionTokenRequest(
    @SerializedName("possession_token")
    val possessionToken: String
)
