package io.brasazo.premiumparking.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.databinding.ViewChooseMarketBinding

/**
 * The market selector on the search and map screens: the current market's name with a down arrow.
 * Clicks go to the listener the screen sets on the view itself.
 */
class ChooseMarketButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val binding by viewBinding(ViewChooseMarketBinding::class.java, CreateMethod.INFLATE, false)

    init {
        isClickable = true
        isFocusable = true
    }

    fun setMarketName(name: String) {
        binding.tvMarketName.text = name
    }
}
