package app.di

import app.parking.LoginViewModel
import io.brasazo.premiumparking.mvp.presenters.SignUpPresenter
import org.kodein.di.DirectDI as BindingContext
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

object SignUpPresenterFactory : Function1<BindingContext, SignUpPresenter> {
    /**
     * Here Router is passed first and LoginViewModel second, the reverse of SignInPresenterFactory.
     * Keep this in line with SignUpPresenter's parameters.
     */
    override fun invoke(bindingContext: BindingContext) =
        SignUpPresenter(
            bindingContext.instance<Router>(),
            bindingContext.instance<LoginViewModel>()
        )
}
