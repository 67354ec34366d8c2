package io.brasazo.premiumparking.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A session rate of a location: minutes of parking for a price, in a rate group and of a kind.
 */
data class Rate(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("minutes")
    val minutes: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("pre_tax_price")
    val preTaxPrice: Double,
    @SerializedName("tax_price")
    val taxPrice: Double,
    @SerializedName("rate_group_id")
    val rateGroupId: Int?,
    @SerializedName("kind")
    val kind: Kind,
    @SerializedName("sort_index")
    val sortIndex: Double
) : SerialParcelable {

    /**
     * How a rate is listed: the plain ones, starred (featured) ones, specials, and EV charging.
     */
    enum class Kind : Parcelable {
        @SerializedName("normal")
        NORMAL,

        @SerializedName("star")
        STAR,

        @SerializedName("special")
        SPECIAL,

        @SerializedName("charge")
        CHARGE;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            /** NORMAL for an unknown or missing kind. */
            fun fromString(kind: String?): Kind = values().firstOrNull { it.name.equals(kind, true) } ?: NORMAL

            @JvmField
            val CREATOR = object : Parcelable.Creator<Kind> {
                override fun createFromParcel(source: Parcel): Kind = valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<Kind?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = serialCreator<Rate>()
    }
}
