/*
 * Shows a single text line holding a duration, given in minutes and formatted by TimeFormatter.
 */
package app.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.TimeFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.databinding.ItemTextBinding

class TextViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemTextBinding::class.java)

    fun bindText(time: Int) {
        binding.text.text = TimeFormatter.formatMinutes(time)
    }

}
