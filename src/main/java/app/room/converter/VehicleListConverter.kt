/*
 * Stores a VehicleList in a Room column as a JSON string via the inherited Gson, mapping null to
 * null both ways.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.lists.VehicleList

class VehicleListConverter : JsonConverter<VehicleList>() {

    @TypeConverter
    fun fromJson(json: String?): VehicleList? {
        // The TypeToken subclass carries the declared VehicleList type for Gson to deserialise
        // against.
        return if (json != null) gson.fromJson<VehicleList>(json, VehicleListReadToken().type) else null
    }

    @TypeConverter
    fun toJson(obj: VehicleList?): String? {
        return if (obj != null) gson.toJson(obj, VehicleListWriteToken().type) else null
    }

    class VehicleListReadToken : TypeToken<VehicleList>()

    class VehicleListWriteToken : TypeToken<VehicleList>()
}
