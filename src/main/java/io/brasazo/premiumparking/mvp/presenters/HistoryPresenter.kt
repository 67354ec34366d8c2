/*
 * Drives a paginated parking-history screen: it fetches history pages through the interactor,
 * pushes the results to the view, and answers taps by loading vehicles and then navigating or
 * opening dialogs. The page counter and the isLoadingNextPage flag link scrolling to loadHistory,
 * which moves to the next page after each non-empty result. resetAndLoad clears the interactor's
 * history and starts again at page 1. Requests are added to compositeDisposable, while the
 * disposable field holds only the countdown that reloads the list when an upcoming parking time
 * begins. model.selectedHistory is set when a vehicle screen opens and is read later by the
 * licence-plate and duration callbacks, which clear it on success.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import app.dto.Session
import app.events.DialogDismissEvent
import app.events.MapOpenEvent
import app.events.ParkingTimeUpdatedEvent
import app.parking.ParkingHistoryInteractor
import io.brasazo.premiumparking.api.models.HistoryWrapper
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import timber.log.Timber
import org.joda.time.DateTime
import app.analytics.EventSender
import app.util.countDown
import app.parking.view.HistoryView

class HistoryPresenter(
  private val model: ParkingHistoryInteractor,
  private val paymentTracking: EventSender
) : RxPresenter<HistoryView>() {

  /**
   * Holds only the countdown timer from scheduleRefresh. The named disposable arguments passed to
   * addDisposable are parameters, not this field.
   */
  private var disposable: Disposable? = null
  /**
   * The 1-based number of the next page to fetch. It goes up by one after each non-empty page and
   * is set back to 1 by resetAndLoad.
   */
  private var page = 1
  /**
   * Stops onScrolled from starting a second page request before the current one terminates.
   */
  private var isLoadingNextPage = false

  /**
   * Fetches the current page. When refreshing is true and the page has items, tickets are fetched
   * as well. On failure, retry calls this method again with the same flag and the current page
   * number.
   */
  private fun loadHistory(refreshing: Boolean = false) {
    addDisposable(
      compositeDisposable,
      disposable = model.fetchHistory(page)
        .doOnSubscribe {
          when {
            page > 1 -> viewState.showRefresh()
            refreshing -> viewState.hideRefresh()
          }
        }
        .doAfterTerminate {
          if (page <= 2) {
            viewState.showRetryPrompt()
            viewState.showNoTickets()
          }
          // Cleared on success and on error, so scrolling can trigger the next page again.
          isLoadingNextPage = false
        }
        .doOnError {
          viewState.hidePageLoading()
        }
        .subscribeBy(
          onError = { handleError(it) { loadHistory(refreshing) } },
          onSuccess = { response ->
            val history = response.data
            val error = response.meta
            history.apply {
              when {
                // Metadata with no items hides every history and empty-state view.
                error != null && isEmpty() -> {
                  viewState.hideHistory()
                  viewState.hideEmptyHistory()
                  viewState.hideEmptyMessage()
                }
                else -> when {
                  isNotEmpty() -> {
                    when (refreshing) {
                      true -> {
                        // Tickets are requested before the history is shown. loadTickets shows the
                        // history again together with the tickets once they arrive.
                        loadTickets(history)
                        viewState.showHistory(history)
                      }
                      else -> viewState.showHistory(history)
                    }
                    viewState.apply {
                      hideEmptyHistory()
                      showEmptyHistory()
                    }
                      // Only a non-empty page moves the counter. For example, after loading page 1
                      // with items, the next scroll requests page 2.
                      page += 1
                    // Metadata that arrives alongside items is still passed to handleError, which
                    // can show a dialog with a retry.
                    error?.let {
                      handleError(it) { loadHistory(refreshing) }
                    }
                    // Only the first upcoming item is checked, and a refresh is scheduled for it.
                    find { it.parkingTime?.isUpcoming == true }
                      ?.let {
                        // A null isExpired counts as not expired, so a refresh is still scheduled.
                        if (it.parkingTime?.isExpired != true) {
                          scheduleRefresh(it)
                        }
                      }
                  }
                  else -> {
                    // An empty page with no metadata shows the empty state and hides tickets.
                    viewState.apply {
                      hideHistory()
                      showEmptyHistory()
                      hideTickets()
                    }
                  }
                }
              }
            }
          }
        )
    )
  }

  /**
   * Shows the tickets only when the list is non-empty. An empty list leaves the view as
   * loadHistory left it.
   */
  private fun loadTickets(history: List<HistoryWrapper>) {
    addDisposable(
      compositeDisposable,
      disposable = model.fetchTickets()
        .subscribeBy(
          onError = { handleError(it) { loadTickets(history) } },
          onSuccess = { tickets ->
            if (tickets.isNotEmpty()) {
              viewState.apply {
                showHistory(history)
                showTickets(tickets)
              }
            }
          }
        )
    )
  }

  /**
   * Stores the tapped item in selectedHistory before navigating, so the later update callbacks
   * know which entry to change. Only the first vehicle is passed to the chooser. Errors are
   * swallowed.
   */
  private fun openReservation(parkingTime: HistoryParkingTime) {
    addDisposable(
      compositeDisposable,
      disposable = model.fetchVehicles()
        .subscribeBy(
          onError = IgnoreReservationError,
          onSuccess = { vehicles ->
            model.selectedHistory = parkingTime
            when {
              vehicles.isEmpty() -> {
                viewState.navigateToAddReservationVehicleScreen()
                AnalyticsTracker.trackVehicleAddBegin(HISTORY)
              }
              else -> {
                viewState.navigateToChooseReservationVehicleScreen(arrayListOf(vehicles[0]))
                AnalyticsTracker.trackChangeVehicleOpened(HISTORY)
              }
            }
          }
        )
    )
  }

  /**
   * Does nothing if the item has no location or location id. Otherwise it loads the vehicles for
   * that location and passes all of them to the chooser.
   */
  private fun openSession(parkingTime: HistoryParkingTime) {
    parkingTime.location
      ?.id
      ?.let {
        addDisposable(
          compositeDisposable,
          disposable = model.fetchLocationVehicles(it)
            .subscribeBy(
              onError = IgnoreSessionError,
              onSuccess = { vehicles ->
                model.selectedHistory = parkingTime
                when {
                  vehicles.isEmpty() -> {
                    viewState.navigateToAddNewVehicleScreen()
                    AnalyticsTracker.trackVehicleAddBegin(HISTORY)
                  }
                  else ->
                  {
                    viewState.navigateToChooseSessionVehicleScreen(ArrayList(vehicles))
                    AnalyticsTracker.trackChangeVehicleOpened(HISTORY)
                  }
                }
              }
            )
        )
      }
  }

  /**
   * Errors are swallowed, so a failed fetch leaves the screen unchanged.
   */
  private fun openSubscription(subscriptionId: Long) {
    addDisposable(
      compositeDisposable,
      disposable = model.fetchSubscriptionVehicles(subscriptionId)
        .subscribeBy(
          onError = IgnoreSubscriptionError,
          onSuccess = { vehicles -> viewState.showVehicleOptions(ArrayList(vehicles), subscriptionId) }
        )
    )
  }

  private fun trackPurchaseSuccess(session: Session) {
    // Sends the order total as a Double and the session key as a Long, followed by true.
    paymentTracking.send(session.getOrderTotalAmount().toDouble(), session.getSessionKey().toLong(), true)
    AnalyticsTracker.trackStartStopSessionStopped(HISTORY)
  }

  // Reloads the history one second after the upcoming parking time starts.
  private fun scheduleRefresh(wrapper: HistoryWrapper) {
    // Any earlier countdown is cancelled, so only one pending refresh exists at a time.
    disposable?.dispose()
    // Delay is startsAt minus now plus 1000 ms. For example, a start 60 000 ms from now gives 61
    // 000 ms, and countDown's completion then calls onRefreshDue.
    disposable = wrapper.parkingTime
      ?.startsAt
      .let(::DateTime)
      .minus(DateTime.now().millis)
      .millis
      .plus(1000)
      .let(::countDown)
      .doOnComplete(::onRefreshDue)
      .subscribe()
  }

  /**
   * Reloads from page 1 and then drops the finished timer.
   */
  private fun onRefreshDue() {
    resetAndLoad()

    disposable?.dispose()
    disposable = null
  }

  /**
   * Both dialog dismissal and parking-time updates trigger a full reload. The subscriptions are
   * stored under this presenter in Events.subscriptions(), and the container is created on first
   * use.
   */
  private fun observeEvents() {
    Events.bus
      .ofType(DialogDismissEvent::class.java)
      .subscribe { resetAndLoad() }
      .addTo(Events.subscriptions()[this] ?: CompositeDisposable().also { Events.subscriptions()[this] = it })

    Events.bus
      .ofType(ParkingTimeUpdatedEvent::class.java)
      .subscribe { resetAndLoad() }
      .addTo(Events.subscriptions()[this] ?: CompositeDisposable().also { Events.subscriptions()[this] = it })
  }

  /**
   * Network errors show a network message. Parsed errors show a confirm dialog and other errors
   * show an error dialog, and both of those dialogs offer onRetry.
   */
  private fun handleError(error: Throwable, onRetry: () -> Unit) {
    object : ErrorConsumer() {
      override fun handleNetworkError() = viewState.showNetworkError()

      override fun handleParsedError(parsedError: String) =
        viewState.showConfirmDialog(parsedError, onRetry)

      override fun handleUnhandledError() = viewState.showErrorDialog(onRetry)
    }.accept(error)
  }

  /**
   * Same as handleError, except that network errors show a purchase failure instead.
   */
  private fun handlePurchaseError(error: Throwable, onRetry: () -> Unit) {
    object : ErrorConsumer() {
      override fun handleNetworkError() = viewState.showPurchaseFailure()

      override fun handleParsedError(parsedError: String) =
        viewState.showConfirmDialog(parsedError, onRetry)

      override fun handleUnhandledError() = viewState.showErrorDialog(onRetry)
    }.accept(error)
  }

  fun onPageSelected(position: Int) = viewState.showPage(position)

  fun onExtendClicked(parkingTime: HistoryParkingTime) = parkingTime.location
    ?.id
    ?.let {
      // The rate group id may be null. Nothing is shown if the location id is missing.
      viewState.showExtendOptions(it, parkingTime.entityId.toLong(), parkingTime.rate?.rateGroupId)
    }

  fun onMapOpened() = Events.post(MapOpenEvent())

  /**
   * Checks run in order: subscription first, then an active endless session, then every other
   * case.
   */
  fun onInfoClicked(parkingTime: HistoryParkingTime) {
    when {
      parkingTime.isSubscription -> {
        viewState.showPageIndex(parkingTime.entityId)
      }
      parkingTime.isEndless && parkingTime.isActive -> {
        viewState.showTicketNumber(parkingTime.orderNumber)
      }
      else -> {
        // Analytics is sent only when the order total, location and rate are all present.
        viewState.showPageCount(parkingTime.orderNumber)
          parkingTime.orderTotal?.toFloat()?.let { amount ->
            parkingTime.location?.let { l ->
              parkingTime.rate?.let { r ->
                AnalyticsTracker.trackHistoryExpired(
                  l.name.orEmpty(),
                  r.name.orEmpty(),
                  parkingTime.startsAt,
                  parkingTime.expiresAt,
                  parkingTime.duration,
                  parkingTime.orderNumber,
                  amount
                )
              }
            }
          }
      }
    }
  }

  /**
   * Flags are tested in this order, so an item with several flags takes the first branch that
   * matches. An item with no matching flag is ignored.
   */
  fun onParkingTimeClicked(parkingTime: HistoryParkingTime) = when {
    parkingTime.isSession -> {
      openSession(parkingTime)
    }
    parkingTime.isReservation -> {
      openReservation(parkingTime)
    }
    parkingTime.isSubscription -> {
      openSubscription(parkingTime.entityId.toLong())
    }
    else -> {
    }
  }

  fun onRetryClicked() {
    viewState.showEmptyHistory()
    // refreshing = true makes the reload fetch tickets too.
    resetAndLoad(true)
  }

  /**
   * The retry uses the original argument. Inside onSuccess, parkingTime is the freshly fetched
   * record, whose isActive decides between the stop dialog and the receipt.
   */
  fun onStopRequested(parkingTime: HistoryParkingTime) {
    addDisposable(
      compositeDisposable,
      disposable = model.fetchParkingTime(parkingTime.orderNumber)
        .doOnSubscribe { viewState.showProgressDialog() }
        .doAfterTerminate { viewState.hideProgressDialog() }
        .subscribeBy(
          onError = { handlePurchaseError(it) { onStopRequested(parkingTime) } },
          onSuccess = { parkingTime ->
            when {
              parkingTime.isActive -> {
                viewState.openConfirmStopDialog(parkingTime.orderTotal)
                AnalyticsTracker.trackStopDialogOpened(HISTORY)
              }
              else -> viewState.openViewReceiptDialog()
            }
          }
        )
    )
  }

  /**
   * Only logs the ticket id at debug level.
   */
  fun onTicketClicked(ticket: Ticket) {
    Timber.d(ticket.id.toString())
  }

  /**
   * Acts only when an active parking time with a first vehicle exists. It then clears
   * activeParkingTime and reloads, so repeating the call has no effect until it is set again.
   */
  fun onPurchaseDetailsClicked() {
    model.activeParkingTime
      ?.let {
        it.firstVehicle?.let { vehicle ->
          val session = Session(it)
          viewState.navigateToPurchaseDetailsScreen(session, vehicle)
          model.activeParkingTime = null
          resetAndLoad()
        }
      }
  }

  fun resetAndLoad(refreshing: Boolean = false) {
    model.clearHistory()
    page = 1
    loadHistory(refreshing)
  }

  /**
   * Example: with visibleCount 10 and totalCount 20, 20 + 5 > 10, so the next page loads. Nothing
   * happens while a load is running or before model.isLoaded is true.
   */
  fun onScrolled(visibleCount: Int, totalCount: Int) {
    if (!isLoadingNextPage && visibleCount > 0 && model.isLoaded) {
      when {
        totalCount + 5 > visibleCount -> {
          loadHistory()
          isLoadingNextPage = true
        }
      else -> viewState.hidePageLoading()
      }
    }
  }

  /**
   * Inside the success lambda, it is the active parking time captured before the request. The
   * purchase is tracked first, while navigation, clearing and reload happen only if that entry has
   * a vehicle.
   */
  fun onStopEndlessSession() {
    model.activeParkingTime
      ?.let {
        addDisposable(
          compositeDisposable,
          disposable = model.stopEndlessSession(it.orderNumber)
            .doOnSubscribe { viewState.showProgressDialog() }
            .doAfterTerminate { viewState.hideProgressDialog() }
            .subscribeBy(
              onError = { handlePurchaseError(it) { onStopEndlessSession() } }
            ) { session ->
              trackPurchaseSuccess(session)

              it.vehicles?.firstOrNull()?.let { vehicle ->
                viewState.navigateToPurchaseDetailsScreen(session, vehicle)
                model.activeParkingTime = null
                resetAndLoad()
              }
            }
        )
      }
  }

  /**
   * Endless items force a full reload. Other items are replaced in the interactor's list, and the
   * list it returns is shown.
   */
  fun onHistoryItemSelected(parkingTime: HistoryParkingTime) = when {
    parkingTime.isEndless -> resetAndLoad()
    else -> viewState.showHistory(model.replaceParkingTime(parkingTime))
  }

  /**
   * Waits 1400 ms after the update completes, then clears selectedHistory and reloads. On error,
   * selectedHistory stays set and nothing is shown.
   */
  fun onLicensePlateChanged(licensePlateId: Int) {
    model.selectedHistory?.let {
      addDisposable(
        compositeDisposable,
        disposable = model.updateParkingTimeLicensePlate(licensePlateId, it.entityId)
          .delay(1400, TimeUnit.MILLISECONDS)
          .doOnComplete { model.selectedHistory = null }
          .subscribeBy(
            onError = IgnoreExtendError,
            onComplete = { resetAndLoad() }
          )
      )
    }
  }

  /**
   * Uses the same flow as onLicensePlateChanged: a 1400 ms delay, then clearing and reloading on
   * success, with errors swallowed.
   */
  fun onParkingTimeUpdated(duration: Int) {
    model.selectedHistory?.let { parkingTime ->
      addDisposable(
        compositeDisposable,
        disposable = model.updateParkingTime(duration, parkingTime)
          .delay(1400, TimeUnit.MILLISECONDS)
          .doOnComplete { model.selectedHistory = null }
          .subscribeBy(
            onError = IgnoreUpdateError,
            onComplete = { resetAndLoad() }
          )
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    Events.unregister(this)
    // Cancels any pending refresh countdown held in the disposable field.
    disposable?.dispose()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // The first load counts as refreshing, so tickets are fetched with it. Event subscriptions
    // start afterwards.
    loadHistory(refreshing = true)
    observeEvents()
  }

  companion object {
    /**
     * Screen label passed to every AnalyticsTracker call in this class.
     */
    private const val HISTORY = "history"
  }
}
