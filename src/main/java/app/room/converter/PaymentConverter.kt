/*
 * Stores a Payment in a Room column as a JSON string through the inherited Gson instance.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.Payment

class PaymentConverter : JsonConverter<Payment>() {

    @TypeConverter
    fun fromJson(json: String?): Payment? {
        // A NULL column gives a null Payment rather than an empty object.
        return if (json != null) gson.fromJson<Payment>(json, PaymentReadToken().type) else null
    }

    @TypeConverter
    fun toJson(obj: Payment?): String? {
        // The write token names the same Payment type that fromJson reads back.
        return if (obj != null) gson.toJson(obj, PaymentWriteToken().type) else null
    }

    class PaymentReadToken : TypeToken<Payment>()

    class PaymentWriteToken : TypeToken<Payment>()
}
