package app.di

import io.brasazo.premiumparking.mvp.presenters.ResetPasswordPresenter
import nh.m_2
import app.parking.LoginViewModel
import ru.terrakok.cicerone.Router
import sh.TypeReference
import sh.r_2

/**
 * The String argument is the reset token, passed last to the presenter; an empty token is not
 * checked here.
 */
object ResetPasswordPresenterFactory : (m_2, String) -> ResetPasswordPresenter {
    override fun invoke(scope: m_2, token: String): ResetPasswordPresenter {
        val loginViewModel: LoginViewModel = scope.b().d(
            sh.d(r_2.e(ResetPasswordTypeRef().superType), LoginViewModel::class.java), null)
        val router: Router = scope.b().d(
            sh.d(r_2.e(ResetPasswordRouterTypeRef().superType), Router::class.java), null)
        return ResetPasswordPresenter(loginViewModel, router, token)
    }

    class ResetPasswordTypeRef : TypeReference<LoginViewModel>()

    class ResetPasswordRouterTypeRef : TypeReference<Router>()
}
