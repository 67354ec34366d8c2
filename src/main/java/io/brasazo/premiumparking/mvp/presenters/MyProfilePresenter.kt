/*
 * Drives a profile screen through a Moxy view state: each public method either navigates with the
 * Cicerone router, passes an id to a view command, or starts an Rx call on AccountInteractor,
 * Subscription2 or ProductManager and turns its result into view-state commands. Most
 * subscriptions go into compositeDisposable through addDisposable, while the profile fetch is held
 * alone in profileDisposable. onFirstViewAttach sets the title and then calls updateViewState and
 * loadDashboard; loadDashboard also starts the vehicle and payment-method loads. updateViewState
 * picks between a profile branch, which loads subscriptions and products, and a no-profile branch.
 * Apart from that disposable, emailVerificationConfirmed is the only mutable state:
 * resendVerificationEmail sets it and checkEmailVerification reads it.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.parking.AccountInteractor
import app.parking.ProductManager
import app.parking.Subscription2
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.util.formatPhoneNumber
import app.parking.view.ParkingCheckoutView

@InjectViewState
class MyProfilePresenter(
  private val model: AccountInteractor,
  private val subscriptionModel: Subscription2,
  private val productModel: ProductManager,
  private val router: Router
) : RxBasePresenter<ParkingCheckoutView>() {

  /**
   * Null until the first loadDashboard call, which is why loadDashboard and onDestroy both reach
   * it through ?.
   */
  private var profileDisposable: Disposable? = null
  /**
   * Starts false, so checkEmailVerification takes the verification branch for any profile that
   * requires it until resendVerificationEmail completes or a caller sets the flag.
   */
  private var emailVerificationConfirmed = false

  private fun showPaymentMethod(item: PaymentMethod?) {

    // A null item goes straight to showNoSubscriptions. A non-null item always gets its label and
    // icon shown before the expiry check.
    item?.let {

      viewState.showPromoError(model.getPaymentMethodLabel(it))
      viewState.showDuration(model.getPaymentMethodIcon(it))

      // Only a CARD with both expiry fields set shows the range; a CARD with expMonth 4 and
      // expYear null, or any non-card type, falls to showAddPaymentPrompt. The !! are reached only
      // after the same condition checked both fields for null.
      when {
        (it.entityType == PaymentEntityType.CARD && it.expYear != null && it.expMonth != null) -> viewState.showRange(
          it.expMonth!!, it.expYear!!
        )
        else -> showAddPaymentPrompt()
      }

    } ?: viewState.showNoSubscriptions()

  }

  private fun showAddPaymentPrompt() {
    viewState.showPromoSuccess()
  }

  fun openFeedback() {

    router.navigateTo(
      Screens.FeedbackScreen()
    )
  }

  fun openHelpCenter() {

    trackAction("OPEN_HELP_CENTER")

    router.navigateTo(
      Screens.HelpCenterScreen
    )
  }

  fun openNotifications() {

    router.navigateTo(
      Screens.NotificationScreen
    )
  }

  fun cancelSubscription(subscriptionId: Long) {

    // The subscription is marked as selected before the cancel request is built, and
    // getCancelParams() is read at that point.
    subscriptionModel.selectSubscriptionForCancel(
      subscriptionId
    )

    addDisposable(
      compositeDisposable, subscriptionModel.cancelSubscription(
        subscriptionId,
        subscriptionModel.getCancelParams()
      ).subscribeBy(

        onError = {
          handleError(it)
        },

        onSuccess = {

          viewState.showSubscriptionNotice()
          loadSubscriptions()
        }

      )
    )
  }

  fun openCardEdit() {

    router.navigateTo(
      Screens.CardEditScreen
    )
  }

  fun openReactivateScreen(subscriptionId: Long) {

    viewState.navigateToReactivateScreen(
      subscriptionId
    )
  }

  fun resendVerificationEmail() {

    // The doOn hooks fire before the subscribeBy callbacks: on completion showTermsDialog comes
    // before hidePaymentProgress, showPurchaseSuccess and setting the flag to true, and on error
    // showConfirmation comes before handleError. doAfterTerminate runs after either callback, so
    // hideResendProgress is the last call in both cases.
    addDisposable(
      compositeDisposable, model.deleteAccount()
        .doOnSubscribe {

          viewState.showPaymentProgress()
          viewState.showRetryOption()
        }
        .doOnComplete {

          viewState.showTermsDialog()
        }
        .doOnError {

          viewState.showConfirmation()
        }
        .doAfterTerminate {

          viewState.hideResendProgress()
        }
        .subscribeBy(

          onError = {
            handleError(it)
          },

          onComplete = {

            viewState.hidePaymentProgress()
            viewState.showPurchaseSuccess()
            setEmailVerificationConfirmed(true)
          }

        )
    )
  }

  fun onSignInClick() {

    // Only records analytics and shows the spinner; no sign-in request is made here.
    trackEvent("CLICK_PROFILE_SIGN_IN")

    viewState.showLoadingSpinner()
  }

  fun signOut() {

    // Pending calls are dropped first, so their callbacks cannot overwrite the signed-out state.
    // profileDisposable is not part of compositeDisposable.
    compositeDisposable.clear()
    showSignedOutState()
    trackAction("CLICK_SIGN_OUT")
    model.signOut()
    viewState.removeFCMToken()
    // Runs after model.signOut, so its hasProfile check sees whatever state signOut left behind.
    updateViewState()
  }

  fun onSubscriptionClick(subscriptionId: Long) {
    viewState.showExpiration(subscriptionId)
  }

  fun openTickets() {

    router.navigateTo(
      Screens.TicketsScreen
    )
  }

  fun openAccountEdit() {

    router.navigateTo(
      Screens.AccountEditScreen
    )
  }

  fun openVehicleEdit() {

    router.navigateTo(
      Screens.VehicleEditScreen
    )
  }

  fun loadProfile() {

    // The dashboard is first rendered from current data. When a profile exists it is rendered
    // again after loadProfile succeeds, and that second call disposes the first fetch. Errors from
    // loadProfile are ignored and leave the first render in place.
    loadDashboard()

    if (model.hasProfile()) {
      addDisposable(
        compositeDisposable, model.loadProfile()
          .subscribeBy(
            onError = {

            },
            onSuccess = {
              loadDashboard()
            }
          )
      )
    }
  }

  @VisibleForTesting
  fun trackItemEvent(productId: Int) {
    AnalyticsTracker.trackBaSubscriptionDeclined(productId)
  }

  @VisibleForTesting
  fun trackEvent(event: String) {
    AnalyticsTracker.trackSimpleEvent(event)
  }

  @VisibleForTesting
  fun trackAction(event: String) {

    AnalyticsTracker.trackEventWithProfileId(event)
  }

  fun setEmailVerificationConfirmed(emailVerificationConfirmed: Boolean) {
    this.emailVerificationConfirmed = emailVerificationConfirmed
  }

  fun loadPaymentMethod(fromDefaults: Boolean) {

    // Sources in priority order: fromDefaults uses defaultPaymentMethodItem, valid stored defaults
    // give defaultWalletItem, and otherwise model.paymentMethod is queried. On an error that query
    // is shown as null, the same as having no method.
    if (fromDefaults) showPaymentMethod(model.defaultPaymentMethodItem)
    else {
      when {
        model.isStoredDefaultsValid() -> {
          showPaymentMethod(model.defaultWalletItem)
        }
        else -> {
          model.paymentMethod
            .subscribeBy(
              onError = { showPaymentMethod(null) },
              onSuccess = { showPaymentMethod(it) }
            ).addTo(compositeDisposable)
        }
      }
    }
  }

  fun updateViewState() {

    // Branches only on hasProfile. Each call in the profile branch starts new subscription and
    // product loads, so repeated calls add more subscriptions to compositeDisposable.
    if (model.hasProfile()) {

      viewState.hideRetryOption()
      viewState.showContactInfo()
      viewState.showVehicleInfo()
      viewState.hideSubscriptionNotice()
      loadSubscriptions()
      loadProducts()
    } else {

      viewState.showReceipt()
      viewState.hideContactInfo()
      viewState.showOrderSummary()
      viewState.hideSelectedOption()
      viewState.hideConfirmation()
      viewState.hideLoadingSpinner()
      viewState.hideSubscriptions()
    }
  }

  @VisibleForTesting
  fun checkEmailVerification(profile: Profile) {

    // For example, a profile that requires verification, after a resend has completed, takes the
    // else branch and shows showSignedOutState.
    when {
      (profile.isEmailVerificationRequired && !emailVerificationConfirmed) -> {
        viewState.hideProducts()
        viewState.showConfirmation()
      }
      else -> showSignedOutState()
    }
  }

  @VisibleForTesting
  fun loadDashboard() {

    // Only one profile fetch is kept live: the previous one is disposed before a new one starts.
    // It is held outside compositeDisposable, so signOut's clear() leaves it running and onDestroy
    // disposes it separately.
    profileDisposable?.dispose()
    // On success, getContactInfo returns a code and a changed flag. When changed is true, the real
    // email and a formatted phone are used; otherwise both are blank strings sent to the view. A
    // non-empty code shows the coupon. A ticketsCount of 2 calls showEmptyCart, while 0 hides
    // vehicle info. The fetched object goes to checkEmailVerification last.
    profileDisposable = model.fetchProfile()
      .subscribeBy(

        onError = {
          showSignedOutState()
        },

        onSuccess = { dashboard ->

          val info = model.getContactInfo()
          val (code, changed) = info

          val email: String
          val phone: String

          if (changed) {

            email = model.email
            phone = formatPhoneNumber(model.phone)

            viewState.hideCheckout()
            viewState.showLicenseInput()
          } else {
            email = ""
            phone = ""
            viewState.showPriceChanged()
            viewState.hideReceipt()
          }

          when {
            code.isNotEmpty() -> {
              viewState.showCoupon(code)
              viewState.showSubscriptionsLoaded()
            }
            else -> viewState.hideCouponInput()
          }

          when {
            dashboard.ticketsCount > 0 -> {
              viewState.showEmptyCart()
            }
            else ->
              viewState.hideVehicleInfo()
          }

          viewState.showOrderNumber(email)
          viewState.showPurchaseError(phone)
          checkEmailVerification(dashboard)
        }

      )

    // Vehicles and the payment method are requested at once, without waiting for the profile fetch
    // to finish.
    loadVehicles()

    when {

      // With stored defaults no payment-method load happens here; otherwise
      // loadPaymentMethod(false) chooses between wallet defaults and the remote call.
      model.hasStoredDefaults() -> viewState.showCouponInput()
      else -> loadPaymentMethod(fromDefaults = false)
    }
  }

  @VisibleForTesting
  fun loadVehicles() {
    addDisposable(
      compositeDisposable, model.vehicles
        .subscribeBy(

          onError = {

            viewState.showSubscriptionList()
            viewState.hideDurationPicker()
          },
          onSuccess = {

            when {
              // Only the first vehicle's plate is shown, along with the total count. An error is
              // rendered the same way as an empty list.
              it.isNotEmpty() -> {
                viewState.setLicensePlate(it[0])
                viewState.showSelectedOption(it.size)
              }
              else -> {
                viewState.showSubscriptionList()
                viewState.hideDurationPicker()
              }
            }
          }

        )
    )
  }

  fun refresh() {

    // updateViewState runs first from the current state. loadProfile runs only after
    // saveDefaultPaymentMethods completes, and a save error skips it silently.
    updateViewState()

    addDisposable(
      compositeDisposable, model.saveDefaultPaymentMethods()
        .subscribeBy(

          onError = {
          },

          onComplete = {
            loadProfile()
          }

        )
    )
  }

  @VisibleForTesting
  fun loadSubscriptions() {

    // Subscribed with onNext, so every emission re-sorts the list and redraws it until the
    // subscription is disposed.
    addDisposable(
      compositeDisposable, subscriptionModel.observeSubscriptions()
        .subscribeBy(

          onError = {
            showNoSubscriptions()
          },

          onNext = {

            when {
              it.isNotEmpty() -> {

                // Subscriptions without vehicles come first, then ordered by id
                val list = it.sortedWith(compareBy<Subscription>({

                  // compareBy orders false before true, which is how entries with null or empty
                  // vehicles come first; ties are broken by subscriptionId in ascending order.
                  !it.vehicles.isNullOrEmpty()

                }, { it.subscriptionId }))

                // At most three are shown. For example, five subscriptions show the first three
                // after sorting, and showTimeOption receives 5.
                viewState.showSubscriptions(list.subList(0, Math.min(list.size, 3)))

                if (list.size > 3) viewState.showTimeOption(it.size)
              }
              else -> {
                showNoSubscriptions()
              }
            }
          }
        )
    )
  }

  @VisibleForTesting
  fun loadProducts() {

    addDisposable(
      compositeDisposable, productModel.getProducts()
        .subscribeBy(

          onError = {

            viewState.hideLoadingSpinner()
            handleError(it)
          },

          onNext = {
            when {
              // An empty emission hides the spinner instead of showing products; an error also
              // hides it before handleError runs.
              it.isNotEmpty() -> viewState.showProducts(it)
              else -> viewState.hideLoadingSpinner()
            }
          }

        )
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    profileDisposable?.dispose()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // The title is set before updateViewState and loadDashboard start their loads on the first
    // attach.
    viewState.showCouponError(model.myAccountTitle)

    updateViewState()
    loadDashboard()
  }

  @VisibleForTesting
  fun showNoSubscriptions() {

    viewState.hideConfirmation()
    viewState.hideSubscriptions()
  }

  @VisibleForTesting
  fun showSignedOutState() {

    viewState.hidePaymentProgress()
    viewState.showTermsDialog()
  }

  fun openAboutApp() {

    router.navigateTo(
      Screens.AboutAppScreen
    )
  }

  fun openAllActiveSubscriptions() {

    trackAction("CLICK_ALL_ACTIVE_SUBS")

    viewState.showSubscriptionsLoading()
  }

  fun goBack() {
    router.exit()
  }

  fun openChangePayment(subscriptionId: Long) {

    subscriptionModel.selectSubscriptionForPaymentChange(subscriptionId)

    // When the subscription or its payment method is not found, -1L is passed as the entity id.
    viewState.navigateToChangePaymentScreen(
      subscriptionModel.getSubscription(subscriptionId)?.paymentMethod?.entityId ?: -1L,
      subscriptionId
    )
  }

  fun openChangeSubscription(subscriptionId: Long) {

    viewState.navigateToChangeSubscriptionScreen(
      subscriptionId
    )
  }

  fun openSubscriptionVehicles(subscriptionId: Long) {

    // A subscription that is not found yields an empty list rather than null.
    viewState.showVehicleChoices(
      subscriptionModel.getSubscription(subscriptionId)?.vehicles ?: arrayListOf(), subscriptionId
    )
  }

  fun updateItemState(selectedIndex: Int, plateKey: Int) {
    viewState.showDateRange(selectedIndex, plateKey)
  }

  /**
   * The returned Disposable is not added to compositeDisposable, so the caller owns it and must dispose
   * it.
   */
  fun purchaseProduct(productId: Int, itemPosition: Int): Disposable {

    // The period for itemPosition is shown on subscribe and the price after termination, whether
    // the call succeeds or fails. Only on completion is trackItemEvent recorded with productId and
    // loadProducts rerun.
    return productModel.deleteSubscription(productId)
      .doOnSubscribe { viewState.showSubscriptionPeriod(itemPosition) }
      .doAfterTerminate { viewState.showProductPrice(itemPosition) }
      .subscribeBy(

        onError = {
          handleError(it)
        },

        onComplete = {
          trackItemEvent(productId)
          loadProducts()
        }

      )
  }

  companion object
}
