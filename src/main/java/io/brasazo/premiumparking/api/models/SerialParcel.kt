package io.brasazo.premiumparking.api.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Models passed in bundles as Parcelable go through Java serialization: their whole object
 * graph is Serializable, so one parcelled form serves them all.
 */
interface SerialParcelable : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }
}

/**
 * The CREATOR of a [SerialParcelable] class (or of a Java class that writes itself with
 * writeSerializable).
 */
inline fun <reified T : Serializable> serialCreator(): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = source.readSerializable() as T

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<T>(size)
    }
