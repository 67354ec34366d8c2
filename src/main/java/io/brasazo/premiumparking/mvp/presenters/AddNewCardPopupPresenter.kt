/*
 * Backs a popup that adds a card or bank account as a payment method and decides which parts of
 * the popup to show. On first attach it reads active subscriptions and saved payment methods.
 * Those results and the user's default and remember toggles make four flags that feed
 * updateViewState, which each toggle and load result calls again. With stripeOnly set, creation
 * goes straight through the token service; otherwise a token is created, its id is sent to the API
 * with the current toggles, and the returned holder yields the method.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import app.extensions.flowableIoToMainThread
import app.extensions.observeSingleOnIo
import app.extensions.observeSingleOnMainThread
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import app.parking.data.SubscriptionDao
import app.parking.view.PaymentMethodView
import app.parking2.PaymentTokenService
import com.stripe.android.exception.CardException
import com.stripe.android.model.Token
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class AddNewCardPopupPresenter(
        private val api: ParkingApi,
        private val subscriptionRepository: SubscriptionDao,
        private val defaultsStoreRepository: PaymentDefaultsStore,
        private val paymentMethodRepository: PaymentMethodDao,
        private val stripeInteractor: PaymentTokenService,
        private val stripeOnly: Boolean
)
    : RxBasePresenter<PaymentMethodView>() {
    
    /**
     * Written by the view's toggle and read when the API request is built, which may happen on a
     * different thread from the setter.
     */
    @Volatile
    private var defaultCard: Boolean = false
    
    @Volatile
    private var rememberCard: Boolean = false
    /**
     * Starts false, so the compact layout is not chosen until subscriptions are known to exist.
     */
    private var hasSubscriptions: Boolean = false
    /**
     * Starts true, so until payment methods load only the subscription and default flags decide
     * the layout.
     */
    private var hasNonWalletCard: Boolean = true
    
    val isDefaultCard: Boolean
        get() = defaultCard
    
    @VisibleForTesting
    fun loadPaymentMethods(): Single<List<PaymentMethod>> =
            paymentMethodRepository
                    .observePaymentMethods()
                    .singleIoToMainThread()
    
    @VisibleForTesting
    fun loadSubscriptions(): Flowable<List<Subscription>> =
            subscriptionRepository
                    .observeActiveSubscriptions()
                    .flowableIoToMainThread()
    
    fun setRememberCard(value: Boolean) {
        rememberCard = value
        updateViewState()
    }
    
    fun showCardForm() {
        viewState.showPaymentMethods()
    }
    
    fun addBankAccount(accountNumber: String, accountHolderName: String, routingNumber: String) {
        val creatingBankPayment = if (stripeOnly) {
            stripeInteractor.createAchPaymentMethod(accountNumber)
        } else {
            createBankPayment(accountNumber, accountHolderName, routingNumber)
        }
        
        // Progress shows on subscribe and hides after success or error; the subscription is kept
        // in compositeDisposable with the presenter's other work.
        compositeDisposable += creatingBankPayment
            .singleIoToMainThread()
            .doOnSubscribe { showProgressOnSubscribe(it) }
            .doAfterTerminate { hideProgressOnTerminate() }
            .subscribeBy(
                onError = { error ->
                    if (error is CardException) {
                        // A card error with a message shows that message and one without falls
                        // back to the generic error; any other failure goes to the base
                        // handleError.
                        val message = error.message
                        if (message != null) {
                            viewState.showParsedError(message)
                        } else {
                            viewState.showUnhandledError()
                        }
                    } else {
                        handleError(error)
                    }
                },
                onSuccess = { paymentMethod ->
                    if (isDefaultCard) {
                        // When the new method was requested as default, the wallet default flag is
                        // turned off in the store before the view shows the method.
                        defaultsStoreRepository.setWalletDefault(false)
                    }

                    viewState.showSelectedPayment(paymentMethod)
                }
            )
    }

    private fun showProgressOnSubscribe(it: Disposable) {
        viewState.showProgress()
    }

    private fun hideProgressOnTerminate() {
        viewState.hideProgress()
    }

    fun addCard(number: String, expMonth: Int, expYear: Int, cvc: String, zip: String) {
        val creatingPayment = if (stripeOnly) {
            stripeInteractor.createCardPaymentMethod(number, expMonth, expYear)
        } else {
            createCardPayment(number, expMonth, expYear, cvc, zip)
        }

        // Same handling as addBankAccount; on the stripeOnly path cvc and zip are not passed on.
        compositeDisposable += creatingPayment
            .singleIoToMainThread()
            .doOnSubscribe { showCreateProgress(it) }
            .doAfterTerminate { hideCreateProgress() }
            .subscribeBy(
                onError = { error ->
                    if (error is CardException) {
                        val message = error.message
                        if (message != null) {
                            viewState.showParsedError(message)
                        } else {
                            viewState.showUnhandledError()
                        }
                    } else {
                        handleError(error)
                    }
                },
                onSuccess = { paymentMethod ->
                    if (isDefaultCard) {
                        defaultsStoreRepository.setWalletDefault(false)
                    }

                    viewState.showSelectedPayment(paymentMethod)
                }
            )
    }

    private fun showCreateProgress(it: Disposable) {
        viewState.showProgress()
    }

    private fun hideCreateProgress() {
        viewState.hideProgress()
    }

    fun setDefaultCard(value: Boolean) {
        defaultCard = value
        updateViewState()
    }
    
    @VisibleForTesting
    fun checkSubscriptions() {
        // Runs on each emission of the subscription stream, so the layout follows changes in
        // active subscriptions; a load error counts as having subscriptions.
        compositeDisposable += loadSubscriptions()
                .subscribeBy(
                        onError = {
                            setHasSubscriptions(true)
                            updateViewState()
                        },
                        onNext = {
                            setHasSubscriptions(it.isNotEmpty())
                            updateViewState()
                        }
                )
    }
    
    @VisibleForTesting
    fun checkPaymentMethods() {
        // An empty list or one with only wallet methods gives false; a load error counts as having
        // a non-wallet card.
        compositeDisposable += loadPaymentMethods()
                .subscribeBy(
                        onError = {
                            setHasNonWalletCard(true)
                            updateViewState()
                        },
                        onSuccess = {
                            setHasNonWalletCard(it.any { !it.isWallet })
                            updateViewState()
                        }
                )
    }
    
    fun setHasSubscriptions(hasSubscriptions: Boolean) {
        this.hasSubscriptions = hasSubscriptions
    }
    
    fun setHasNonWalletCard(hasNonWalletCard: Boolean) {
        this.hasNonWalletCard = hasNonWalletCard
    }
    
    @VisibleForTesting
    fun updateViewState() {
        // Example: default toggled on, one active subscription and one non-wallet card hide the
        // method list, and rememberCard then picks showCardAdded or hideAddCard. Any flag that is
        // false shows the no-payment and card-added states instead.
        if (defaultCard && hasSubscriptions && hasNonWalletCard) {
            viewState.hidePaymentMethods()
            if (rememberCard) {
                viewState.showCardAdded()
            } else {
                viewState.hideAddCard()
            }
        } else {
            viewState.showNoPayment()
            viewState.showCardAdded()
        }
    }
    
    /**
     * Both loads start here, and each calls updateViewState when its own result arrives.
     */
    override fun onFirstViewAttach() {
        checkSubscriptions()
        checkPaymentMethods()
        if (stripeOnly) {
            viewState.hideNoPayment()
        }
    }
    
    /**
     * Creates a bank token and notifies the view on the main thread. It then switches to IO to
     * send the token id to the API with the current default and remember flags, and unwraps the
     * returned holder.
     */
    @VisibleForTesting
    fun createBankPayment(
            accountNumber: String, accountHolderName: String,
            routingNumber: String
    ): Single<PaymentMethod> =
            stripeInteractor
                .createBankAccountToken(accountNumber, accountHolderName, routingNumber)
                .observeSingleOnMainThread()
                .map { notifyTokenCreated(it) }
                .observeSingleOnIo()
                .map { getTokenId(it) }
                .flatMap { createBankPaymentSource(it) }
                .map { extractPaymentMethodFromHolder(it) }

    private fun extractPaymentMethod(holder: PaymentMethod.Holder) = holder.paymentMethod

    private fun extractPaymentMethodFromHolder(it: PaymentMethod.Holder) = it.paymentMethod

    /**
     * Reads defaultCard and rememberCard when the request is made, not when addBankAccount was
     * called.
     */
    private fun createBankPaymentSource(it: String) = api.newPaymentMethod(it, defaultCard, rememberCard)

    private fun getTokenId(it: Token) = it.id

    private fun notifyTokenCreated(it: Token): Token {
        viewState.showAddCard()
        return it
    }

    /**
     * Card version of createBankPayment; zip may be null and is passed to the token service as
     * given.
     */
    @VisibleForTesting
    fun createCardPayment(number: String, expMonth: Int, expYear: Int, cvc: String, zip: String?): Single<PaymentMethod> =
            stripeInteractor
                .createCardToken(number, expMonth, expYear, cvc, zip)
                .observeSingleOnMainThread()
                .map { notifyCardTokenCreated(it) }
                .observeSingleOnIo()
                .map { getCardTokenId(it) }
                .flatMap { createCardPaymentSource(it) }
                .map { extractPaymentMethod(it) }

    /**
     * Returns the token unchanged; the view call runs on the main thread because of the observe
     * step before it.
     */
    private fun notifyCardTokenCreated(it: Token): Token {
        viewState.showAddCard()
        return it
    }

    private fun createCardPaymentSource(it: String) = api.newPaymentMethod(it, defaultCard, rememberCard)

    private fun getCardTokenId(it: Token) = it.id
}
