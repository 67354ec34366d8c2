package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The vehicle types, makes and colours the server offers. They are kept in one row, id 1.
 */
@Entity(tableName = "vehicle_params")
data class VehicleParams(
    @ColumnInfo(name = "vehicle_types")
    val vehicleTypes: List<String> = listOf(),
    @ColumnInfo(name = "vehicle_makes")
    val vehicleMakes: List<String> = listOf(),
    @ColumnInfo(name = "vehicle_colors")
    val vehicleColors: List<String> = listOf(),
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 1
)
