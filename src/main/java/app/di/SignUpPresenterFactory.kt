package app.di

import app.parking.LoginViewModel
import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.SignUpPresenter
import binding.BindingContext
import ru.terrakok.cicerone.f_2
import typetoken.DependencyKey
import typetoken.TypeReference
import typetoken.TypeUtils

object SignUpPresenterFactory : Function1<BindingContext, SignUpPresenter> {
    class SignUpRouterTypeToken : TypeReference<f_2>()

    class SignUpTypeToken : TypeReference<LoginViewModel>()

    /**
     * Here f_2 is passed first and LoginViewModel second, the reverse of SignInPresenterFactory.
     * Keep this in line with SignUpPresenter's parameters.
     */
    override fun invoke(bindingContext: BindingContext) =
        SignUpPresenter(
            bindingContext.direct.instance(
                DependencyKey(TypeUtils.typeToken(SignUpRouterTypeToken().superType), f_2::class.java),
                null
            ),
            bindingContext.direct.instance(
                DependencyKey(TypeUtils.typeToken(SignUpTypeToken().superType), LoginViewModel::class.java),
                null
            )
        )
}
