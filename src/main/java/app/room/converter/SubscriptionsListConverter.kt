/*
 * Stores a SubscriptionsList in a Room column as a JSON string via the inherited Gson, mapping
 * null to null in both directions.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.lists.SubscriptionsList

class SubscriptionsListConverter : JsonConverter<SubscriptionsList>() {

    @TypeConverter
    fun fromJson(json: String?): SubscriptionsList? {
        // The TypeToken subclass supplies the full declared SubscriptionsList type that Gson
        // deserialises against.
        return if (json != null) gson.fromJson<SubscriptionsList>(json, SubscriptionsListReadToken().type) else null
    }

    @TypeConverter
    fun toJson(obj: SubscriptionsList?): String? {
        return if (obj != null) gson.toJson(obj, SubscriptionsListWriteToken().type) else null
    }

    class SubscriptionsListReadToken : TypeToken<SubscriptionsList>()

    class SubscriptionsListWriteToken : TypeToken<SubscriptionsList>()
}
