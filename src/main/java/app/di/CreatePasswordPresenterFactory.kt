/*
 * Builds a CreatePasswordPresenter from caller-supplied CreatePasswordParams plus a LoginViewModel
 * resolved from the DirectDI scope.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.CreatePasswordPresenter
import org.kodein.di.DirectDI as m_2
import app.params.CreatePasswordParams
import app.parking.LoginViewModel
import org.kodein.di.instance

object CreatePasswordPresenterFactory : (m_2, CreatePasswordParams) ->
        CreatePasswordPresenter {
    override fun invoke(scope: m_2, params: CreatePasswordParams): CreatePasswordPresenter {
        val loginViewModel: LoginViewModel = scope.instance<LoginViewModel>()
        // Only the login and token fields are read from the params; anything else they carry is
        // not used here.
        return CreatePasswordPresenter(loginViewModel, params.login, params.token)
    }

}
