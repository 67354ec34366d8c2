/*
 * Stores a PaymentEntityType in Room as the name of its enum constant.
 */
package app.room.converter

import androidx.room.TypeConverter
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType

class PaymentEntityTypeConverter {

    @TypeConverter
    fun fromName(name: String?): PaymentEntityType? {
        // Null or empty text gives null, but any other text that is not a constant name makes
        // valueOf throw IllegalArgumentException.
        return if (name != null && name.isNotEmpty()) PaymentEntityType.valueOf(name) else null
    }

    @TypeConverter
    fun toName(type: PaymentEntityType?): String? {
        return type?.name
    }
}
