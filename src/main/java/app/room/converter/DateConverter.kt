/*
 * Maps a Date to its epoch-millisecond Long for Room and back, passing null through unchanged both
 * ways.
 */
package app.room.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return if (timestamp != null) Date(timestamp) else null
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return if (date != null) date.time else null
    }
}
