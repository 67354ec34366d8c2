/*
 * Records which tickets a user picks for a partner product and builds the labels for the purchase
 * screen. Partner-sale products keep one entry per ticket id in partnerProductInput. Peek-travel
 * products group tickets per chosen duration in peekTravelProductInput. A product with neither
 * flag records nothing.
 */
package app.parking

import androidx.lifecycle.ViewModel
import app.parking.data.StringResources
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.PeekTravelProductInput
import io.brasazo.premiumparking.api.models.ProductTicket
import io.brasazo.premiumparking.api.models.ProductTicketInput
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class PartnerProductPurchaseModel(
    val partnerProduct: PartnerProduct,
    private val resourceRepository: StringResources
) : ViewModel() {
    private val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd")
    val partnerProductInput = mutableMapOf<String, ProductTicketInput>()
    val peekTravelProductInput = mutableMapOf<String, PeekTravelProductInput>()

    /**
     * For a partner sale, picking the same ticket again overwrites its earlier count. For Peek
     * travel, indices outside availableStartTimes or its durations give a null key, so nothing is
     * stored.
     */
    fun updateSelectedTicket(selectedStartTimeIndex: Int, selectedDurationIndex: Int, item: ProductTicket) {
        val productTicketInput = item.id to ProductTicketInput(item.id, item.chooseCount)

        if (partnerProduct.isPartnerSale) {
            val key = productTicketInput.first
            val value = productTicketInput.second
            partnerProductInput.put(key, value)
        } else if (partnerProduct.isPeekTravel) {
            val partnerProductId = partnerProduct.id
            val startTimeKey = partnerProduct.availableStartTimes
                .getOrNull(selectedStartTimeIndex)
                ?.durations
                ?.getOrNull(selectedDurationIndex)
                ?.id

            startTimeKey?.let { key ->
                val uniqueKey = partnerProductId + key
                peekTravelProductInput[uniqueKey]?.let { input ->
                    input.tickets[productTicketInput.first] = productTicketInput.second
                } ?: run {
                    peekTravelProductInput[uniqueKey] = PeekTravelProductInput(
                        partnerProductId,
                        key,
                        mutableMapOf(productTicketInput)
                    )
                }
            }
        }
    }

    fun getDurationLabel(duration: PartnerProduct.AvailableStartTime.Duration): String? {
        // Returns null when the duration has no text. Otherwise the localized duration word is
        // followed by that text.
        return duration.text?.let {
            "${resourceRepository.getString(R.string.duration)} $it"
        }
    }

    fun getStartTimeLabel(duration: PartnerProduct.AvailableStartTime): String {
        // Formats today's date, for example "Mar 05", not a time taken from the start time passed
        // in.
        val startTimeValue = DateTime.now()
        val formattedStartTime = dateFormat.print(startTimeValue)

        // Partner sales always get the ticket-limit text. Otherwise several start times ask the
        // user to pick one, and a single start time shows its text with today's date. orEmpty
        // turns a null lookup into an empty string.
        return when {
            partnerProduct.isPartnerSale -> resourceRepository.getFormattedString(
                R.string.can_select_tickets,
                partnerProduct.maxQuantity
            )

            partnerProduct.availableStartTimes.size > 1 -> resourceRepository.getFormattedString(
                R.string.select_start_time_for_date,
                formattedStartTime
            )

            else -> {
                resourceRepository.getFormattedString(
                    R.string.starts_at_date,
                    duration.text,
                    formattedStartTime
                )
            }
        }.orEmpty()
    }

    override fun toString(): String {
        return "PartnerProductPurchaseModel(partnerProduct=$partnerProduct, resourceRepository=$resourceRepository, dateFormat=$dateFormat" +
            ", partnerProductInput=$partnerProductInput, peekTravelProductInput=$peekTravelProductInput)"
    }
}
