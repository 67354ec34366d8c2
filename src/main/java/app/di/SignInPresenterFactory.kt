package app.di

import io.brasazo.premiumparking.mvp.presenters.SignInPresenter
import org.kodein.di.DirectDI as BindingContext
import ru.terrakok.cicerone.Router
import app.parking.LoginViewModel
import org.kodein.di.instance

/**
 * Resolves LoginViewModel and Router from bindingContext.direct in constructor order, then passes the
 * caller's email last. Each anonymous TypeReference keeps the generic type for the key.
 */
object SignInPresenterFactory : Function2<BindingContext, String, SignInPresenter> {
    override fun invoke(bindingContext: BindingContext, email: String) =
        SignInPresenter(
            bindingContext.instance<LoginViewModel>(),
            bindingContext.instance<Router>(),
            email
        )
}
