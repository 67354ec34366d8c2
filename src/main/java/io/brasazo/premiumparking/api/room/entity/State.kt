package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A licence plate state: its position in the server's list, abbreviation and full name.
 */
@Entity(tableName = "states")
data class State(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "abbreviation")
    val abbreviation: String,
    @ColumnInfo(name = "name")
    val name: String
) : Serializable
