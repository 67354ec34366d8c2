package app.room.converter

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun joinList(list: List<String>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun splitList(data: String): List<String> {
        // Splits on every comma; an empty string gives a one-element list.
        return data.split(",")
    }
}
