/*
 * Presenter for the contact info screen, which loads the profile on first attach, fills the view
 * with it, requests phone verification codes and saves contact details. Loading and verification
 * are given to addDisposable with compositeDisposable. Saving keeps its own subscription in
 * saveDisposable, which blocks new saves while one is running and is disposed in onDestroy. A
 * successful save replaces the screen with PurchaseActivateGroupSubScreen and navigates the view
 * back.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import app.parking.AccountInteractor
import app.parking.view.ContactInfoView2
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.room.entity.Profile
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import ru.terrakok.cicerone.Router

class ContactInfoPresenter(
    private val profileModel: AccountInteractor,
    private val router: Router,
) : RxBasePresenter<ContactInfoView2>() {

    /**
     * Non-null only while a register request is running; reset to null when that request
     * terminates.
     */
    private var saveDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadProfile()
    }

    @VisibleForTesting
    fun loadProfile() {
        addDisposable(
            compositeDisposable,
            profileModel
                .fetchProfile()
                .subscribeBy(
                    onError = { handleError(it) },
                    onSuccess = { profile ->
                        profile.run {
                            // Null name and email fields are passed to the view as empty strings.
                            viewState.setError(firstName ?: "")
                            viewState.setHint(lastName ?: "")
                            viewState.setSubtitle(email ?: "")
                            // Null and "" are handled the same way, both taking the showRetry
                            // branch.
                            if (email.isNullOrEmpty()) {
                                viewState.showRetry()
                            } else {
                                viewState.hideEmptyList()
                            }
                            viewState.setTitle(phone ?: "")
                            // A phone that is present but still needs verification also takes the
                            // first branch, for example "+123" when isPhoneVerificationRequired()
                            // is true.
                            if (phone.isNullOrEmpty() || isPhoneVerificationRequired()) {
                                viewState.showEmptyList()
                            } else {
                                viewState.hideRetry()
                            }
                        }
                    },
                ),
        )
    }

    /**
     * On success, the phone and nextResendDelay from the response are passed to the view.
     */
    fun verifyPhone(phone: String) {
        addDisposable(
            compositeDisposable,
            profileModel
                .requestVerificationCode(phone)
                .subscribeBy(
                    onError = { handleError(it) },
                    onSuccess = { viewState.navigateToItem(it.phone, it.nextResendDelay) },
                ),
        )
    }

    fun saveProfile(profile: Profile) {
        // The keyboard is hidden even when the save is skipped.
        viewState.hideKeyboard()
        // A call made while a save is running does nothing, and its profile argument is dropped.
        if (saveDisposable == null) {
            saveDisposable = profileModel
                .register(profile.firstName, profile.lastName, profile.phone, profile.email)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate {
                    viewState.hideProgress()
                    // Clearing the field after the request ends lets the next saveProfile call
                    // start a new request.
                    saveDisposable?.dispose()
                    saveDisposable = null
                }
                .subscribeBy(
                    onError = this::handleError,
                    onSuccess = {
                        router.replaceScreen(Screens.PurchaseActivateGroupSubScreen)
                        viewState.navigateBack()
                    },
                )
        }
    }

    /**
     * saveDisposable is not held in compositeDisposable, so it is disposed separately here.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposeAll(saveDisposable)
    }
}
