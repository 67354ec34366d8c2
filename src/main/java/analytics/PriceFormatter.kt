package analytics

import android.content.Context
import io.brasazo.premiumparking.R
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Форматтер цен
 */
object PriceFormatter {
    /**
     * Форматировать цену с символом доллара
     * Пример: 5.50 -> "$5.50", 0.00 -> "$0.00"
     */
    fun formatPrice(context: Context? = null, price: Double): String {
        // Without a context, a dollar format is used.
        val format = context?.getString(R.string.price_format) ?: "$%.2f"
        val formattedPrice = String.format(Locale.US, format, Math.abs(price))
        // The sign goes before the currency symbol: -2.5 gives "-$2.50".
        return if (price < 0) "-$formattedPrice" else formattedPrice
    }

    /**
     * Форматировать цену или "Start parking" если цена 0
     */
    fun formatPriceOrStartParking(context: Context?, price: Double): String {
        return when {
            // Zero shows the start-parking text; with a null context, either branch falls back to
            // the plain price.
            price == 0.0 -> context?.getString(R.string.start_parking)
            else -> context?.getString(R.string.pay_now_format, formatPrice(context, price))
        } ?: formatPrice(context, price)
    }

    /**
     * Форматирует значение стоимости в зависимости от его величины.
     *
     * Для значений больше 9999 возвращает строку max_price_limit. Для значений больше 999
     * отбрасывает дробную часть модуля и форматирует по price_format_integral.
     * Для всех остальных значений форматирует модуль по price_format.
     *
     * @param context Контекст для получения ресурсов строк.
     * @param value Числовое значение стоимости.
     * @return Отформатированная строка, представляющая значение стоимости.
     */
    fun formatPriceWithLimit(context: Context, value: Double): String {
        // The limits compare the signed value, while formatting uses its magnitude.
        if(value > 9999) {
            return context.getString(R.string.max_price_limit)
        } else if (value > 999) {
            // Fractions are truncated, not rounded: 1234.99 is formatted as 1234.
            return String.format(Locale.US, context.getString(R.string.price_format_integral), value.absoluteValue.toInt())
        }
        return String.format(Locale.US, context.getString(R.string.price_format), value.absoluteValue)
    }

    /**
     * Форматировать цену со знаком +/-
     * Пример: +$10.00, -$5.50
     */
    fun formatSignedPrice(amount: Double): String {
        val formatted = String.format(Locale.US, "$%.2f", Math.abs(amount))
        return when {
            // Zero gets no sign: 0.0 gives "$0.00".
            amount > 0 -> "+$formatted"
            amount < 0 -> "-$formatted"
            else -> formatted
        }
    }

    /**
     * Форматировать цену без символа доллара (только число)
     * Пример: 5.50 -> "5.50"
     */
    fun formatDecimalPrice(price: Double): String {
        // Locale.US keeps a dot as the decimal separator on any device locale.
        return String.format(Locale.US, "%.2f", price)
    }
}
