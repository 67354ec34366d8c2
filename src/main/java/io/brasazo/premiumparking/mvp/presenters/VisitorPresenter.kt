package io.brasazo.premiumparking.mvp.presenters

import app.params.ActivateUserParams
import app.params.PhoneVerifyParams
import app.parking.LoginViewModel
import app.parking.view.VerifyView
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * A visitor activating the account made for them: a password is set with their token, after the
 * phone code when the phone is still to verify ([phoneParams]).
 */
class VisitorPresenter(
    private val params: ActivateUserParams,
    private val phoneParams: PhoneVerifyParams?,
    private val authModel: LoginViewModel
) : RxBasePresenter<VerifyView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        authModel.setLogin(params.login)
        if (phoneParams != null) {
            viewState.showCodeForm()
            viewState.showResendButton()
        } else {
            viewState.showNextStep()
        }
    }

    fun activate(password: String) {
        addDisposable(compositeDisposable, authModel.signUpWithToken(params.token, password)
            .doOnSubscribe { viewState.hideVerifyButton() }
            .doAfterTerminate { viewState.showVerifyButton() }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { viewState.exitWithResult() }
            ))
    }
}
