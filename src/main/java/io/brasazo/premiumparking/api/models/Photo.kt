package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An image: [url] is the full-size picture, [photo] the smaller version of it (thumbnail, medium
 * or android size), when the server has one.
 */
data class Photo(
    @SerializedName("url")
    val url: String?,
    @SerializedName("thumbnail")
    val photo: Photo? = null
) : Serializable {

    val photoUrl: String?
        get() = url

    /**
     * The small image, or the full one where there is no small one.
     */
    val thumbnailUrl: String?
        get() = photo?.url ?: url
}
