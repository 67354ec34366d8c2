/*
 * Holds one row of a vehicle make list, putting a single make string into the item_make layout's
 * text view through a lazily created binding.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemMakeBinding

class MakeViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemMakeBinding by viewBinding(ItemMakeBinding::class.java)

    fun bindMake(make: String) {
        binding.text.text = make
    }

    companion object Factory {
        /**
         * Inflates unattached, leaving attachment to the RecyclerView as for any holder.
         */
        fun create(parent: ViewGroup): MakeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_make, parent, false)
            return MakeViewHolder(view)
        }
    }
}
