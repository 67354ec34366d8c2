package app.di

import functions.Function2
import io.brasazo.premiumparking.mvp.presenters.SignInPresenter
import binding.BindingContext
import ru.terrakok.cicerone.f_2
import typetoken.DependencyKey
import typetoken.TypeReference
import typetoken.TypeUtils
import app.parking.LoginViewModel

/**
 * Resolves LoginViewModel and f_2 from bindingContext.direct in constructor order, then passes the
 * caller's email last. Each anonymous TypeReference keeps the generic type for the key.
 */
object SignInPresenterFactory : Function2<BindingContext, String, SignInPresenter> {
    override fun invoke(bindingContext: BindingContext, email: String) =
        SignInPresenter(
            bindingContext.direct.instance(
                DependencyKey(TypeUtils.typeToken(object : TypeReference<LoginViewModel>() {}.superType), LoginViewModel::class.java),
                null
            ),
            bindingContext.direct.instance(
                DependencyKey(TypeUtils.typeToken(object : TypeReference<f_2>() {}.superType), f_2::class.java),
                null
            ),
            email
        )
}
