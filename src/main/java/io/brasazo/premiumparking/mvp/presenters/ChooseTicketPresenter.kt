/*
 * Drives a partner product picker where the user chooses a start time, then a duration within it,
 * then ticket quantities; addToCart posts the result as an event. The two selected indices are the
 * shared state, and every selection method looks up the start time and duration through them.
 * Empty lists hide the matching chooser instead of failing.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.events.ApplyProductsEvents
import app.parking.PartnerProductPurchaseModel
import app.parking.view.PartnerProductsView

import analytics.ErrorHandler

import io.brasazo.premiumparking.api.models.PartnerProduct.AvailableStartTime
import io.brasazo.premiumparking.api.models.PartnerProduct.AvailableStartTime.Duration
import io.brasazo.premiumparking.api.models.ProductTicket
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter

class ChooseTicketPresenter(
    private val ticketModel: PartnerProductPurchaseModel
) : RxPresenter<PartnerProductsView>() {
  private var selectedStartTimeIndex: Int = 0
  /**
   * Index into the selected start time's durations; it is reset to 0 when it falls outside a new
   * start time's range.
   */
  private var selectedDurationIndex: Int = 0

  private fun updateDuration(duration: Duration) {
    viewState.showProductTickets(duration.tickets.toMutableList())
    // With no label, the duration title is hidden instead of showing a note.
    ticketModel.getDurationLabel(duration)?.let {
      viewState.showProductNote(it)
    } ?: viewState.hideDurationTitle()
  }

  private fun updateStartTime(time: AvailableStartTime) {
    val startTimes = time.durations
    // With zero durations, loading stops and no tickets are shown; with one duration, the chooser
    // is hidden and its tickets are shown directly.
    if (startTimes.isEmpty()) {
      viewState.hideProductsLoading()
      viewState.hideDurations()
    } else if (startTimes.size == 1) {
      selectedDurationIndex = 0
      viewState.hideDurations()
      updateDuration(startTimes.first())
    } else {
      viewState.showDurations(startTimes.toMutableList())
      // Example: duration 2 was selected and the new start time has durations 0 and 1, so the
      // index drops to 0.
      if (selectedDurationIndex !in startTimes.indices) selectedDurationIndex = 0
      updateDuration(startTimes[selectedDurationIndex])
    }
    viewState.showProductName(ticketModel.getStartTimeLabel(time))
    viewState.showProductInfo(ticketModel)
  }

   fun close2() = viewState.close()

   fun addToCart() {
    // An IllegalStateException while building or posting the event is recorded, and the screen
    // closes either way.
    try {
      Events.post(ApplyProductsEvents(
          ticketModel.partnerProductInput,
          ticketModel.peekTravelProductInput))
    } catch (e: IllegalStateException) {
      ErrorHandler.recordCrash(e)
    }
    viewState.close()
  }

   fun selectDuration(index: Int) {
    // An out-of-range index at either level is ignored and leaves the selection unchanged.
    ticketModel.partnerProduct.availableStartTimes.getOrNull(selectedStartTimeIndex)?.run {
      durations.getOrNull(index)?.let {
        selectedDurationIndex = index
        updateDuration(it)
      }
    }
  }

   fun selectStartTime(startTimeIndex: Int) {
    ticketModel.partnerProduct.availableStartTimes.getOrNull(startTimeIndex)?.let {
      selectedStartTimeIndex = startTimeIndex
      updateStartTime(it)
    }
  }

   fun changeTicket(item: ProductTicket) {
    // The quantity limit applies only to partner sale products.
    val partnerProduct = ticketModel.partnerProduct.takeIf { it.isPartnerSale }

    if (partnerProduct != null) {
      val selectedArt = partnerProduct.availableStartTimes.getOrNull(selectedStartTimeIndex)
      // Sums chooseCount over the selected duration's tickets before updateSelectedTicket runs; a
      // missing start time or duration gives 0. Example: counts 2 and 1 with maxQuantity 3 give 3
      // < 3, which is false, so products are disabled.
      val availableCount = selectedArt?.durations?.getOrNull(selectedDurationIndex)?.tickets?.sumBy {
        it.chooseCount
      } ?: 0

      viewState.setProductsEnabled(availableCount < partnerProduct.maxQuantity)
    }
    ticketModel.updateSelectedTicket(selectedStartTimeIndex, selectedDurationIndex, item)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    val startTimes = ticketModel.partnerProduct.availableStartTimes
    // With several start times, the one shown first is at selectedStartTimeIndex, which is 0 on
    // first attach.
    if (startTimes.isEmpty()) {
      viewState.hideStartTimes()
      viewState.hideProductsLoading()
    } else if (startTimes.size == 1) {
      selectedStartTimeIndex = 0
      updateStartTime(startTimes[0])
      viewState.hideStartTimes()
    } else {
      viewState.showStartTimes(startTimes.toMutableList())
      updateStartTime(startTimes[selectedStartTimeIndex])
    }
  }

}
