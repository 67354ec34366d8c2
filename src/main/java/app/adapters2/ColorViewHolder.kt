/*
 * Holds one row of a color list, showing a single color string in the item_color layout through a
 * view binding created lazily from the item view.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemColorBinding

class ColorViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemColorBinding by viewBinding(ItemColorBinding::class.java)

    fun bindColor(color: String) {
        binding.text.text = color
    }

    companion object Factory {
        /**
         * Inflates without attaching to the parent, because the RecyclerView attaches the holder's
         * view itself.
         */
        fun create(parent: ViewGroup): ColorViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
            return ColorViewHolder(view)
        }
    }
}
