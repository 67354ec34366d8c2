/*
 * Shows a step indicator made of a title, a progress bar and a "step of max" text. It is
 * configured first from XML attributes and later through the step setters. Each setter sets the
 * bar's maximum and then calls updateProgressBar, which writes the progress and the text but
 * leaves the maximum alone.
 */
package io.brasazo.premiumparking.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.ErrorHandler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.LayoutStepIndicatorBinding
import app.extensions.hideView
import app.extensions.showView

class ParkingStepsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val binding by viewBinding(LayoutStepIndicatorBinding::class.java, CreateMethod.INFLATE, false)

    init {
        // Attributes are read by their position in the ParkingStepsLayout styleable array, so
        // these indexes must follow that array's order. Missing attributes default to step 1 of 3
        // with the progress visible, and a missing title leaves the text null.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ParkingStepsLayout)
        try {
            val stepValue = array.getInteger(2, 1)
            val maxValue = array.getInteger(1, 3)
            val visible = array.getBoolean(0, true)
            binding.progressBar.max = maxValue
            binding.titleText.text = array.getString(3)

            setProgressVisible(visible)
            updateProgressBar(stepValue, maxValue)

        } catch (e: Exception) {
            // A failure is recorded and the view keeps whatever was set before it; recycle still
            // runs in the finally block.
            ErrorHandler.recordCrash(e)
        } finally {
            array.recycle()
        }
    }

    /**
     * For example, setPenultimateStep(3) sets the maximum to 3 and calls this with 2, so the bar
     * shows 2 and the text is formatted with 2 and 3.
     */
    private fun updateProgressBar(stepValue: Int, maxValue: Int) {
        binding.progressBar.progress = stepValue
        binding.stepsText.text = context.getString(R.string.step_of_max, stepValue, maxValue)
    }

    fun hideProgress() = binding.progressGroup.hideView()

    fun hideTitle() = binding.titleText.hideView()

    fun setProgress(value: Int, maxValue: Int) {
        binding.progressBar.max = maxValue
        updateProgressBar(value, maxValue)
    }

    fun showProgress() = binding.progressGroup.showView()

    fun showTitle() = binding.titleText.showView()

    fun setProgressVisible(isVisible: Boolean) { if (isVisible) showProgress() else hideProgress() }

    fun setFirstStep(maxValue: Int) {
        binding.progressBar.max = maxValue
        updateProgressBar(1, maxValue)
    }

    /**
     * Called with no argument, this marks step 3 of 3.
     */
    fun setLastStep(maxValue: Int = 3) {
        binding.progressBar.max = maxValue
        updateProgressBar(maxValue, maxValue)
    }

    fun setPenultimateStep(maxValue: Int) {
        binding.progressBar.max = maxValue
        updateProgressBar(maxValue - 1, maxValue)
    }

    fun setTitle(@StringRes title: Int) {
        binding.titleText.text = context.getString(title)
    }
}
