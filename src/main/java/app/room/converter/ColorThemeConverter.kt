/*
 * Stores a ColorTheme in a Room column as a JSON string, using the Gson instance inherited from
 * JsonConverter.
 */
package app.room.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.ColorTheme

class ColorThemeConverter : JsonConverter<ColorTheme>() {

    // A missing value yields the default theme instead of null.
    @TypeConverter
    fun fromJson(value: String?): ColorTheme {
        return if (value == null) ColorTheme()
        else gson.fromJson<ColorTheme>(value, ColorThemeReadToken().type)
    }

    @TypeConverter
    fun toJson(theme: ColorTheme?): String? {
        // A null theme stays null, so the column can still hold NULL even though fromJson never
        // returns null.
        return theme?.let { gson.toJson(theme, ColorThemeWriteToken().type) }
    }

    class ColorThemeReadToken : TypeToken<ColorTheme>()

    class ColorThemeWriteToken : TypeToken<ColorTheme>()
}
