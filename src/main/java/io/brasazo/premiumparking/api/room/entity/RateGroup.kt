/*
 * A Room row of the rate_group table for one rate group of a location. The title column is read
 * into name, and sortIndex is a Double. CREATOR, built by serialCreator and exposed to Java
 * through @JvmField, is what Android uses to rebuild a RateGroup from a Parcel.
 */
package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasazo.premiumparking.api.models.SerialParcelable
import io.brasazo.premiumparking.api.models.serialCreator

/**
 * A group of a location's rates (e.g. "Car", "Oversized"), ordered by [sortIndex].
 */
@Entity(tableName = "rate_group")
data class RateGroup(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "title")
    val name: String,
    @ColumnInfo(name = "sort_index")
    val sortIndex: Double,
    @ColumnInfo(name = "location_id")
    var locationId: Int
) : SerialParcelable {
    companion object {
        @JvmField
        val CREATOR = serialCreator<RateGroup>()
    }
}
