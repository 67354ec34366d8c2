/*
 * Maps a payment method to its icon, and shows or hides its card expiry text. The icon is chosen
 * by the lowercased name, with ic_wallet for null or unrecognised names.
 */
@file:JvmName("PaymentIconsKt")

package app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import java.util.Locale

@SuppressLint("PrivateResource")
@DrawableRes
fun PaymentMethod.getPaymentIconRes(): Int =
    when (name?.lowercase(Locale.US)) {
        "visa" -> R.drawable.ic_payment_visa
        "mastercard" -> R.drawable.ic_payment_mastercard
        "american express" -> R.drawable.ic_payment_amex
        "discover" -> R.drawable.ic_payment_discover
        "jcb" -> R.drawable.ic_payment_jcb
        "diners club" -> R.drawable.ic_payment_diners
        "bankaccount" -> R.drawable.ic_ach
        else -> R.drawable.ic_wallet
    }

/**
 * The view is shown only when both expMonth and expYear are non-null, and hidden otherwise. The
 * return value is the TextView or whatever hideView returns.
 */
internal fun PaymentMethod.showCardExpiry(context: Context, textView: TextView): Any =
    expMonth?.let { exprMonth ->
        expYear?.let { exprYear ->
            val textRes = if (isCardExpired)
                // Expired cards get the expired text in yellow, and other cards get the expires
                // text in the secondary colour.
                R.string.card_expired else R.string.card_expires
            val colorRes = if (isCardExpired)
                R.color.accent_yellow else R.color.t_light_secondary
            textView.text = context.resources.getString(textRes, exprMonth, exprYear)
            textView.setTextColor(context.getColor(colorRes))
            textView.showView()
            textView
        } ?: textView.hideView()
    } ?: textView.hideView()
