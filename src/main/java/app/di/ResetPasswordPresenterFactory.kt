/*
 * Creates a ResetPasswordPresenter for a caller-supplied token, resolving the LoginViewModel and
 * Router from the DirectDI scope.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.ResetPasswordPresenter
import org.kodein.di.DirectDI as m_2
import app.parking.LoginViewModel
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

object ResetPasswordPresenterFactory : (m_2, String) -> ResetPasswordPresenter {
    override fun invoke(scope: m_2, token: String): ResetPasswordPresenter {
        val loginViewModel: LoginViewModel = scope.instance<LoginViewModel>()
        val router: Router = scope.instance<Router>()
        // The token is passed last, after the two scoped dependencies.
        return ResetPasswordPresenter(loginViewModel, router, token)
    }

}
