/*
 * The count lives in a private field. The plus and minus buttons go through changeCount, which
 * rejects a value when the counter is disabled or the value is outside the limits; otherwise it
 * shows and reports the value. setCount shows a value without reporting it. updateButtons runs
 * after every change to the count, the limits or the enabled state. It enables minus only above
 * the minimum and plus only below the maximum, and dims whichever button is disabled.
 */
package io.brasazo.premiumparking.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.databinding.ViewCounterBinding

/**
 * A quantity picker: minus, count, plus. The count stays within minQuantity..maxQuantity; every
 * change made with the buttons is reported to the count listener.
 */
class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val binding by viewBinding(ViewCounterBinding::class.java, CreateMethod.INFLATE, false)

    /**
     * Changing a limit refreshes the buttons but does not move the current count into the new
     * range; only setCount clamps it.
     */
    var maxQuantity: Int = Int.MAX_VALUE
        set(value) {
            field = value
            updateButtons()
        }

    var minQuantity: Int = 0
        set(value) {
            field = value
            updateButtons()
        }

    private var count = 0
    private var enabledCounter = true
    private var countListener: (Int) -> Unit = {}

    init {
        binding.ivMinus.setOnClickListener { changeCount(count - 1) }
        binding.ivPlus.setOnClickListener { changeCount(count + 1) }
        showCount()
    }

    /** Shows a count without reporting it; it is kept within the limits. */
    fun setCount(value: Int) {
        // maxOf keeps the range non-empty, since coerceIn throws on an empty range. For example,
        // min 5 and max 3 give 5..5, so the count becomes 5.
        count = value.coerceIn(minQuantity, maxOf(minQuantity, maxQuantity))
        showCount()
    }

    fun setCountListener(listener: (Int) -> Unit) {
        countListener = listener
    }

    /** A disabled counter keeps its count and ignores the buttons. */
    fun setEnable(enabled: Boolean) {
        enabledCounter = enabled
        updateButtons()
    }

    private fun changeCount(value: Int) {
        // The buttons pass count±1. For example, with count 0 and min 0, minus asks for -1, which
        // is rejected here.
        if (!enabledCounter || value < minQuantity || value > maxQuantity) return
        count = value
        showCount()
        // The listener runs after the new count is displayed. Until one is set, it does nothing.
        countListener(count)
    }

    private fun showCount() {
        binding.tvCount.text = count.toString()
        updateButtons()
    }

    private fun updateButtons() {
        binding.ivMinus.isEnabled = enabledCounter && count > minQuantity
        binding.ivPlus.isEnabled = enabledCounter && count < maxQuantity
        // Alpha follows the enabled state just set above.
        binding.ivMinus.alpha = if (binding.ivMinus.isEnabled) 1f else DISABLED_ALPHA
        binding.ivPlus.alpha = if (binding.ivPlus.isEnabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        /**
         * The opacity of a disabled button.
         */
        const val DISABLED_ALPHA = 0.33f
    }
}
