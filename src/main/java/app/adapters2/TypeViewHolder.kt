/*
 * Holds a single text row for a type label; the Factory companion inflates item_type and setType
 * fills it.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemTypeBinding

class TypeViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemTypeBinding by viewBinding(ItemTypeBinding::class.java)

    fun setType(type: String) {
        // Only the text changes, so a recycled holder needs just setType with the new label.
        binding.text.text = type
    }

    companion object Factory {
        fun create(parent: ViewGroup): TypeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type, parent, false)
            return TypeViewHolder(view)
        }
    }
}
