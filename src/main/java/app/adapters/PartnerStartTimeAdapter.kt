/*
 * Adapts a partner product's available start times for an AdapterView. Each call inflates an
 * ItemTextBinding row showing the start time's text; getItem returns the AvailableStartTime itself
 * and ids equal positions.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.databinding.ItemTextBinding

class PartnerStartTimeAdapter(list: List<PartnerProduct.AvailableStartTime>) : BaseAdapter() {

    private var startTimes: List<PartnerProduct.AvailableStartTime> = list

    override fun getCount() = startTimes.size
    override fun getItem(position: Int): Any = startTimes[position]
    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so each call inflates a fresh row.
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.text.text = startTimes[position].text
        return binding.root
    }
}
