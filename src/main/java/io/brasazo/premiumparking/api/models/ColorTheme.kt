package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import parking.ColorThemeFragment
import java.io.Serializable

/**
 * A location's colours, as "#RRGGBB" strings: the screen background ([contentColor]), the text on
 * it, and the action buttons. ColorTheme() is the app's own theme.
 */
data class ColorTheme(
    @SerializedName("content_color")
    val contentColor: String = DEFAULT_CONTENT_COLOR,
    @SerializedName("text_color")
    val textColor: String = DEFAULT_TEXT_COLOR,
    @SerializedName("button_color")
    val buttonColor: String = DEFAULT_BUTTON_COLOR,
    @SerializedName("button_text_color")
    val buttonTextColor: String = DEFAULT_BUTTON_TEXT_COLOR
) : Serializable {

    /**
     * A location's theme as the server sends it; a colour it leaves out is the app's own.
     */
    constructor(theme: ColorThemeFragment.ColorTheme2) : this(
        theme.contentColor ?: DEFAULT_CONTENT_COLOR,
        theme.textColor ?: DEFAULT_TEXT_COLOR,
        theme.buttonColor ?: DEFAULT_BUTTON_COLOR,
        theme.buttonTextColor ?: DEFAULT_BUTTON_TEXT_COLOR
    )

    companion object {
        const val DEFAULT_CONTENT_COLOR = "#1B2A3C"
        const val DEFAULT_TEXT_COLOR = "#FFFFFF"
        const val DEFAULT_BUTTON_COLOR = "#FFC82E"
        const val DEFAULT_BUTTON_TEXT_COLOR = "#1B2A3C"
    }
}
