package app.room.converter

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun joinList(list: List<String>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun splitList(data: String): List<String> {
        // Splits on every comma; an empty string is the empty list joinList wrote.
        return if (data.isEmpty()) emptyList() else data.split(",")
    }
}
