/*
 * Stores a Photo in a Room column as a JSON string through the inherited Gson, keeping null as
 * null.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.Photo

class PhotoConverter : JsonConverter<Photo>() {

    @TypeConverter
    fun fromJson(json: String?): Photo? {
        // The read token gives Gson the Photo type to build from the stored text.
        return if (json != null) gson.fromJson<Photo>(json, PhotoReadToken().type) else null
    }

    @TypeConverter
    fun toJson(obj: Photo?): String? {
        return if (obj != null) gson.toJson(obj, PhotoWriteToken().type) else null
    }

    class PhotoReadToken : TypeToken<Photo>()

    class PhotoWriteToken : TypeToken<Photo>()
}
