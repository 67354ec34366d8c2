/*
 * Extension helpers that theme a support ActionBar from a ColorTheme and replace its title with a
 * custom card layout. setupActionBar runs applyActionBarTheme, then applyLocationTitle, and both
 * turn on the up button. Colors are read from the theme and converted with toColorInt.
 */
package app.extensions

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ColorTheme

fun ActionBar.setupActionBar(
    name: String,
    theme: ColorTheme,
    @DrawableRes iconRes: Int = R.drawable.ic_back_arrow
) {
    applyActionBarTheme(theme, iconRes)
    applyLocationTitle(name, theme)
}

/**
 * Ids inside the custom title layout; applyLocationTitle inflates the layout, then looks up the
 * card and text by these.
 */
fun getLocationCardId(): Int = R.id.cv_location_title
fun getLocationLayoutRes(): Int = R.layout.view_location_title
fun getLocationTitleId(): Int = R.id.text_location_title

private fun Context.tintDrawable(
    @DrawableRes resId: Int,
    color: Int
): Drawable? {
    // A resource that can't be loaded yields null, and that null goes straight to
    // setHomeAsUpIndicator.
    val drawable = ContextCompat.getDrawable(this, resId) ?: return null

    drawable.tintWithMode(color, TintMode.SRC_ATOP)
    return drawable
}

/**
 * With a null theme only the text is set, and the card and text keep the layout's own colors.
 */
fun ActionBar.applyLocationTitle(name: String, theme: ColorTheme?) {
    setCustomView(getLocationLayoutRes())

    val view = customView
    val titleView = view.findViewById<TextView>(getLocationTitleId())
    titleView.text = name
    if (theme != null) {
        view.findViewById<CardView>(getLocationCardId())
            .setCardBackgroundColor(theme.buttonColor.toColorInt())
        titleView.setTextColor(theme.buttonTextColor.toColorInt())
    }

    // Assigning displayOptions replaces every flag with DISPLAY_SHOW_CUSTOM alone, clearing
    // home-as-up, so the next call turns it back on.
    displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
    setDisplayHomeAsUpEnabled(true)
}

fun ActionBar.applyActionBarTheme(
    theme: ColorTheme,
    @DrawableRes iconRes: Int
) {
    setBackgroundDrawable(ColorDrawable(theme.contentColor.toColorInt()))
    // themedContext resolves the drawable against the ActionBar's theme before it is tinted with
    // the theme's text color.
    setHomeAsUpIndicator(themedContext.tintDrawable(iconRes, theme.textColor.toColorInt()))
    setDisplayHomeAsUpEnabled(true)
}
