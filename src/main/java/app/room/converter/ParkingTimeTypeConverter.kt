/*
 * Stores a ParkingTimeType in Room as the name of its enum constant.
 */
package app.room.converter

import androidx.room.TypeConverter
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType

class ParkingTimeTypeConverter {

    @TypeConverter
    fun fromName(name: String?): ParkingTimeType? {
        // Null or empty text gives null, but any other text that is not a constant name makes
        // valueOf throw IllegalArgumentException.
        return if (name != null && name.isNotEmpty()) ParkingTimeType.valueOf(name) else null
    }

    @TypeConverter
    fun toName(type: ParkingTimeType?): String? {
        return type?.name
    }
}
