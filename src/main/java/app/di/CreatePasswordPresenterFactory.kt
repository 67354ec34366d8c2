package app.di

import io.brasazo.premiumparking.mvp.presenters.CreatePasswordPresenter
import nh.m_2
import app.params.CreatePasswordParams
import app.parking.LoginViewModel
import sh.TypeReference
import sh.r_2

object CreatePasswordPresenterFactory : (m_2, CreatePasswordParams) ->
        CreatePasswordPresenter {
    override fun invoke(scope: m_2, params: CreatePasswordParams): CreatePasswordPresenter {
        val loginViewModel: LoginViewModel = scope.b().d(
            sh.d(r_2.e(CreatePasswordTypeRef().superType), LoginViewModel::class.java), null)
        // login and token come straight from params unchecked; only LoginViewModel is obtained
        // through the scope.
        return CreatePasswordPresenter(loginViewModel, params.login, params.token)
    }

    class CreatePasswordTypeRef : TypeReference<LoginViewModel>()
}
