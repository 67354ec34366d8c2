/*
 * Stores a FloorsList in a Room column as a JSON string via the inherited Gson, mapping null to
 * null both ways.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.lists.FloorsList

class FloorsListConverter : JsonConverter<FloorsList>() {

    @TypeConverter
    fun fromJson(json: String?): FloorsList? {
        // The TypeToken subclass carries the full declared type that Gson deserialises against.
        return if (json != null) gson.fromJson<FloorsList>(json, FloorsListReadToken().type)
        else null
    }

    @TypeConverter
    fun toJson(obj: FloorsList?): String? {
        return if (obj != null) gson.toJson(obj, FloorsListWriteToken().type) else null
    }

    class FloorsListReadToken : TypeToken<FloorsList>()

    class FloorsListWriteToken : TypeToken<FloorsList>()
}
