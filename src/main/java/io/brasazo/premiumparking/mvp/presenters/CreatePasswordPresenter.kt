/*
 * Presenter that sets a password for the login, using the token it was constructed with. On first
 * attach it stores the login in authModel and then shows it by reading it back through getLogin.
 * setPassword calls signUpWithToken and switches the view's buttons before and after the request.
 * On success the view exits and returns a result, and errors go to handleError.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import app.parking.LoginViewModel
import app.parking.view.ExitResultView
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class CreatePasswordPresenter(
    private val authModel: LoginViewModel,
    private val login: String,
    private val token: String,
) : RxBasePresenter<ExitResultView>() {

    fun setPassword(password: String) {
        addDisposable(
            compositeDisposable,
            authModel.signUpWithToken(token = token, password = password)
                .doOnSubscribe { showSetPasswordProgress() }
                .doAfterTerminate { hideSetPasswordProgress() }
                .subscribeBy(
                    onError = this@CreatePasswordPresenter::handleError,
                    onSuccess = {
                        viewState.exitScreen()
                        viewState.exitWithResult()
                    },
                ),
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // setLogin has to run before showSuggestedPassword, because that method reads the login
        // back from authModel.
        authModel.setLogin(login)
        showSuggestedPassword()
    }

    @VisibleForTesting
    fun showSetPasswordProgress() = with(viewState) {
        hideSubmitButton()
        showSubmitButton()
        hideCancelButton()
    }

    @VisibleForTesting
    fun hideSetPasswordProgress() = with(viewState) {
        hideBackButton()
        showErrorMessage()
        showCloseButton()
    }

    /**
     * Shows the login stored in authModel as the message, then closes the dialog.
     */
    fun showSuggestedPassword() = with(viewState) {
        showMessage(authModel.getLogin())
        closeDialog()
    }
}
