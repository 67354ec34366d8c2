/*
 * Shows a license plate number and state over a plate-shaped background. The constructor reads XML
 * attributes: the style picks the background, and the color goes to both texts while the size goes
 * to the plate text only. Any exception while applying attributes is recorded and stops the
 * remaining steps, and the typed array is recycled in every case. Text is set later through plate,
 * state or vehicle.
 */
package io.brasazo.premiumparking.widgets

import analytics.ErrorHandler
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ViewLicensePlateBinding

class LicensePlateView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLicensePlateBinding by viewBinding(
        ViewLicensePlateBinding::class.java,
        CreateMethod.INFLATE,
        false
    )

    @DrawableRes
    private fun getBackgroundResource(@LicensePlateStyle style: Int) = when (style) {
        STYLE_LIGHT -> R.drawable.ic_license_plate_white
        STYLE_DARK -> R.drawable.ic_license_plate_dark
        STYLE_TRANSPARENT_LIGHT -> R.drawable.ic_license_plate
        else -> R.drawable.ic_license_plate_transparent
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LicensePlateView)
        try {
            // STYLE_TRANSPARENT is used when the attribute is absent.
            @LicensePlateStyle val style: Int = typedArray.getInteger(
                R.styleable.LicensePlateView_styleLicensePlate,
                STYLE_TRANSPARENT
            )

            background = ContextCompat.getDrawable(context, getBackgroundResource(style))

            // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX.
            val textSize: Float = typedArray.getDimension(
                R.styleable.LicensePlateView_textSize,
                getDefaultTextSize()
            )
            binding.tvPlate.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            val color: Int = typedArray.getColor(
                R.styleable.LicensePlateView_textColor,
                getDefaultTextColor()
            )
            binding.tvPlate.setTextColor(color)
            binding.tvState.setTextColor(color)

            binding.root.contentDescription =
                typedArray.resources.getString(R.string.content_desc_license_plate)
        } catch (e:Exception) {
            ErrorHandler.recordCrash(e)
        } finally {
            typedArray.recycle()
        }
    }

    private fun getDefaultTextColor() = context.getColor(R.color.t_light_primary)

    /**
     * Converts 14sp to pixels using the display's scaled density. For example, a scaled density of
     * 2 gives 28px.
     */
    private fun getDefaultTextSize() =
        TypedValue.applyDimension(
            /* unit = */ TypedValue.COMPLEX_UNIT_SP,
            /* value = */ DEFAULT_TEXT_SIZE,
            /* metrics = */ context.resources.displayMetrics
        )

    var plate = ""
        set(value) {
            field = value
            binding.tvPlate.text = value
        }

    var state = ""
        set(value) {
            field = value
            binding.tvState.text = value
        }

    /**
     * A null vehicle leaves the shown texts unchanged. Setting a vehicle does not update the plate
     * or state fields either.
     */
    var vehicle: Vehicle? = null
        set(value) {
            field = value
            value?.let {
                binding.tvPlate.text = it.licensePlate
                binding.tvState.text = it.stateFull
            }

        }

    companion object {
        private const val STYLE_TRANSPARENT = 0
        private const val STYLE_LIGHT = 1
        private const val STYLE_DARK = 2
        private const val STYLE_TRANSPARENT_LIGHT = 3

        private const val DEFAULT_TEXT_SIZE = 14f

        /**
         * Restricts the style parameters to these four values at source level for lint checks
         * only.
         */
        @IntDef(
            STYLE_TRANSPARENT,
            STYLE_LIGHT,
            STYLE_DARK,
            STYLE_TRANSPARENT_LIGHT
        )
        @Retention(AnnotationRetention.SOURCE)
        private annotation class LicensePlateStyle
    }
}
