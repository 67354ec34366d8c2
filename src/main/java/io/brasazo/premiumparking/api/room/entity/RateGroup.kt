package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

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
    val locationId: Int
) : Serializable
