/*
 * Adapts a list of partner product durations for an AdapterView such as a spinner. Each row is an
 * ItemTextBinding that shows the duration's text, and item ids are the positions.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.databinding.ItemTextBinding

class PartnerDurationAdapter(list: List<PartnerProduct.AvailableStartTime.Duration>) : BaseAdapter() {

    private var durations: List<PartnerProduct.AvailableStartTime.Duration> = list

    override fun getCount() = durations.size
    override fun getItem(position: Int): Any = durations[position]
    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is not reused, which the lint
        // suppression above acknowledges.
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.text.text = durations[position].text
        return binding.root
    }
}
