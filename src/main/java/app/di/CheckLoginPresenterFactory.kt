/*
 * Creates a CheckLoginPresenter from a DirectDI scope alone, with no caller argument; the Router
 * and LoginViewModel it needs are both looked up in that scope.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.CheckLoginPresenter
import org.kodein.di.DirectDI as m_2
import app.parking.LoginViewModel
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

object CheckLoginPresenterFactory : (m_2) -> CheckLoginPresenter {
    override fun invoke(scope: m_2): CheckLoginPresenter {
        val router: Router = scope.instance<Router>()
        val loginViewModel: LoginViewModel = scope.instance<LoginViewModel>()
        return CheckLoginPresenter(router, loginViewModel)
    }

}
