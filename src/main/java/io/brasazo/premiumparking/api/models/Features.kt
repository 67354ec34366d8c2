package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName

/**
 * A feature of a location (covered, EV charging, ...), with its icon and HTML description.
 */
data class Features(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("description_as_full_html")
    val descriptionAsHtml: String?,
    @SerializedName("icon")
    val icon: Icon?,
    @SerializedName("display_as_button")
    val displayAsButton: Boolean?
) : SerialParcelable {

    data class Icon(
        @SerializedName("url")
        val url: String?
    ) : java.io.Serializable

    companion object {
        @JvmField
        val CREATOR = serialCreator<Features>()
    }
}
