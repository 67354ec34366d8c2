/*
 * Stores an OverlayPointsList in a Room column as a JSON string via the inherited Gson, mapping
 * null to null in both directions.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.lists.OverlayPointsList

class OverlayPointsListConverter : JsonConverter<OverlayPointsList>() {

    @TypeConverter
    fun fromJson(json: String?): OverlayPointsList? {
        // Reading and writing use two separate but identical TypeToken subclasses, so both sides
        // resolve the same OverlayPointsList type.
        return if (json != null) gson.fromJson<OverlayPointsList>(json, OverlayPointsListReadToken().type)
        else null
    }

    @TypeConverter
    fun toJson(obj: OverlayPointsList?): String? {
        return if (obj != null) gson.toJson(obj, OverlayPointsListWriteToken().type) else null
    }

    class OverlayPointsListReadToken : TypeToken<OverlayPointsList>()

    class OverlayPointsListWriteToken : TypeToken<OverlayPointsList>()
}
