/*
 * Fills a TextView from a Vehicle's colour, type or make and hides the view when the relevant
 * fields are empty.
 */
package app.extensions

import android.widget.TextView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle

fun Vehicle.setVehicleLabel(textView: TextView) {
    if (color.isEmpty() && type.isEmpty()) {
        textView.hideView()
        return
    }

    val displayText = when {
        color.isEmpty() -> type
        type.isEmpty() -> color
        else -> {
            // When both fields are present, they are formatted with the string resource, with
            // colour first and type second.
            textView.context.getString(R.string.color_and_type_mask, color, type)
        }
    }

    textView.run {
        text = displayText
        showView()
    }
}

fun Vehicle.setVehicleMake(textView: TextView) {
    if (make.isEmpty()) {
        textView.hideView()
    } else {
        textView.run {
            text = make
            showView()
        }
    }
}
