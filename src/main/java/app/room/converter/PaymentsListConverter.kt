/*
 * Stores a PaymentsList in a Room column as a JSON string via the inherited Gson, mapping null to
 * null in both directions.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.lists.PaymentsList

class PaymentsListConverter : JsonConverter<PaymentsList>() {

    @TypeConverter
    fun fromJson(json: String?): PaymentsList? {
        // The TypeToken subclass supplies the declared PaymentsList type for Gson to deserialise
        // into.
        return if (json != null) gson.fromJson<PaymentsList>(json, PaymentsListReadToken().type) else null
    }

    @TypeConverter
    fun toJson(obj: PaymentsList?): String? {
        return if (obj != null) gson.toJson(obj, PaymentsListWriteToken().type) else null
    }

    class PaymentsListReadToken : TypeToken<PaymentsList>()

    class PaymentsListWriteToken : TypeToken<PaymentsList>()
}
