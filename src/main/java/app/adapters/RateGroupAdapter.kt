/*
 * Supplies RateGroup names as plain text rows for an AdapterView such as a spinner, with each item
 * id taken from the group's id.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.databinding.ItemTextBinding

class RateGroupAdapter(private var list: List<RateGroup>) : BaseAdapter() {
    override fun getCount(): Int = list.size
    /**
     * Returns Any, so callers must cast the result to RateGroup.
     */
    override fun getItem(position: Int): Any = list[position]
    override fun getItemId(position: Int): Long = list[position].id.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call, and convertView is not reused.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_text, parent, false)
        ItemTextBinding.bind(view).text.text = list[position].name
        return view
    }
}
