/*
 * Stores a list of PurchaseDetails in a single Room column as a JSON array, using the inherited
 * Gson.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.PurchaseDetails

class PurchaseDetailsListConverter : JsonConverter<List<PurchaseDetails>>() {

    @TypeConverter
    fun fromJson(json: String?): List<PurchaseDetails>? {
        // The TypeToken keeps the PurchaseDetails element type, so Gson builds PurchaseDetails
        // objects instead of generic maps for each array entry.
        return if (json != null) gson.fromJson<List<PurchaseDetails>>(json, PurchaseDetailsListReadToken().type) else null
    }

    @TypeConverter
    fun toJson(obj: List<PurchaseDetails>?): String? {
        // Null stays null, while an empty list is written as an empty JSON array.
        return if (obj != null) gson.toJson(obj, PurchaseDetailsListWriteToken().type) else null
    }

    class PurchaseDetailsListReadToken : TypeToken<List<PurchaseDetails>>()

    class PurchaseDetailsListWriteToken : TypeToken<List<PurchaseDetails>>()
}
