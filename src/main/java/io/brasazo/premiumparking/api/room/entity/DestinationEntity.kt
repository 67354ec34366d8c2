package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasazo.premiumparking.api.models.Photo

/**
 * A market's popular destination as cached for that market.
 */
@Entity(tableName = "destinations")
data class DestinationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "marketId")
    val marketId: Long,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "address")
    val address: String?,
    @ColumnInfo(name = "photo")
    val photo: Photo?,
    @ColumnInfo(name = "cruise")
    val cruise: Boolean
)
