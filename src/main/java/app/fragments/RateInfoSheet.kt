/*
 * Shows a bottom sheet with the price breakdown of one parking cost. Factory.create packs the
 * cost, market id and time type into the arguments, and onViewCreated reads them back and binds
 * the view. The title follows the time type, the time range uses the market's time zone from the
 * repository, and the purchase details fill one list. Applied tickets and the total appear only
 * when tickets are present.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.PriceFormatter
import app.adapters.PurchaseDetailsAdapter
import app.adapters.TicketAdapter
import app.extensions.showView
import app.util.formatDateRange
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.databinding.FragmentOrderRateInfoBinding
import app.parking.data.MarketDao as MarketRepository
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class RateInfoSheet : BottomSheetDialogFragment(), DIAware {
    override val di: DI by closestDI()
    private val repository: MarketRepository by instance()
    private val binding: FragmentOrderRateInfoBinding by viewBinding(CreateMethod.BIND)
    private var adapter: PurchaseDetailsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_rate_info, parent, false)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        // Without arguments, or without a cost under PARKING_COST, nothing is bound, but the close
        // button still works.
        arguments?.let { bundle ->
            val cost = bundle.getParcelable<ParkingCost>("PARKING_COST")
            // A missing id reads as -1 and is still passed to the repository lookup.
            val marketId = bundle.getLong("MARKET_ID", -1)
            // The safe cast turns a missing or mismatched value into null, and bindTimeLabel shows
            // the generic parking-time title for null.
            val type = bundle.getSerializable("PARKING_TIME_TYPE") as? ParkingTimeType
            cost?.let { bindCost(it, marketId, type) }
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    private fun bindCost(
        cost: ParkingCost,
        marketId: Long,
        type: ParkingTimeType?
    ) {
        bindTimeLabel(type)
        bindMarketTime(marketId, cost)
        populateDetails(cost)
    }

    private fun populateDetails(cost: ParkingCost) = with(binding) {
        // The fragment keeps its own reference to the details adapter.
        adapter = PurchaseDetailsAdapter(cost.purchaseDetails)
        rvDetails.adapter = adapter
        // With no applied tickets, the ticket list gets no adapter and llTotal keeps its
        // visibility from the layout.
        if (cost.appliedTickets.isNotEmpty()) {
            with(rvTicketDetails) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Inside with(rvTicketDetails), the name adapter resolves to the RecyclerView's
                // property, not the fragment's field.
                adapter = TicketAdapter(cost.appliedTickets, cost.partnerProduct)
            }
            llTotal.showView()
            tvValueTotal.text = PriceFormatter.formatPrice(requireContext(), cost.purchaseAmount)
        }
    }

    private fun bindMarketTime(
        marketId: Long,
        cost: ParkingCost
    ) {
        // If the repository returns null for the id, tvTime keeps its text from the layout.
        repository.getMarketByIdNow(marketId)?.let {
            binding.tvTime.text = formatDateRange(
                requireContext(), cost.parkingStartTime, cost.parkingExpiringTime, it.tzInfoName
            )
        }
    }

    private fun bindTimeLabel(type: ParkingTimeType?) {
        binding.tvTitle.setText(
            when (type) {
                ParkingTimeType.RESERVATION -> R.string.reserved_time
                ParkingTimeType.SUBSCRIPTION -> R.string.parking_dates
                else -> R.string.parking_time
            }
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(cost: ParkingCost, marketId: Long, type: ParkingTimeType): RateInfoSheet {
            return RateInfoSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("PARKING_COST", cost)
                    putLong("MARKET_ID", marketId)
                    putSerializable("PARKING_TIME_TYPE", type)
                }
            }
        }
    }
}
