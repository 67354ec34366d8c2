/*
 * Shows a fixed list of PurchaseDetails in which every row uses the same holder kind, chosen by
 * the type given at construction.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ParkingDetailsViewHolder
import app.adapters2.PurchaseDetailViewHolder
import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.api.models.enums.PurchaseDetailsType

class PurchaseDetailsAdapter(
    private val list: List<PurchaseDetails>,
    private var type: PurchaseDetailsType = PurchaseDetailsType.PURCHASE,
) : RecyclerView.Adapter<PurchaseDetailViewHolder>() {
    /**
     * viewType is ignored; PARKING builds a ParkingDetailsViewHolder, which must be a
     * PurchaseDetailViewHolder for this to compile, so binding works the same for both kinds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseDetailViewHolder = when (type) {
        PurchaseDetailsType.PURCHASE -> PurchaseDetailViewHolder.create(parent)
        PurchaseDetailsType.PARKING -> ParkingDetailsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PurchaseDetailViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
