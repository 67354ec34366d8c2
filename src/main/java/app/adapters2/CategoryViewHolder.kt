/*
 * Shows a content category as one line of text in a list row: it passes the item_text layout and
 * the click callback to BaseViewHolder, then writes the category title into the text view after
 * the base bind.
 */
package app.adapters2

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.content.Category
import io.brasazo.premiumparking.databinding.ItemTextBinding

class CategoryViewHolder(parent: ViewGroup, onItemClick: (Category) -> Unit) :
    BaseViewHolder<Category>(
        R.layout.item_text,
        parent,
        onItemClick
    ) {

    private val binding by viewBinding(ItemTextBinding::class.java)

    override fun bind(item: Category) {
        super.bind(item)
        binding.text.text = item.title
    }
}
