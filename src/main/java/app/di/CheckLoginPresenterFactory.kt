package app.di

import io.brasazo.premiumparking.mvp.presenters.CheckLoginPresenter
import nh.m_2
import app.parking.LoginViewModel
import ru.terrakok.cicerone.Router
import sh.TypeReference
import sh.r_2

/**
 * Stateless function object; the router and LoginViewModel are obtained through the scope on every
 * call, never cached here.
 */
object CheckLoginPresenterFactory : (m_2) -> CheckLoginPresenter {
    override fun invoke(scope: m_2): CheckLoginPresenter {
        val router: Router = scope.b().d(
            sh.d(r_2.e(CheckLoginRouterTypeRef().superType), Router::class.java), null)
        val loginViewModel: LoginViewModel = scope.b().d(
            sh.d(r_2.e(CheckLoginTypeRef().superType), LoginViewModel::class.java), null)
        return CheckLoginPresenter(router, loginViewModel)
    }

    class CheckLoginRouterTypeRef : TypeReference<Router>()

    class CheckLoginTypeRef : TypeReference<LoginViewModel>()
}
