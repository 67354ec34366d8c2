package app.di

import app.parking.DashboardInteractor
import app.parking.PreferenceChecker
import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.MainPresenter
import binding.BindingContext
import ru.terrakok.cicerone.f_2
import typetoken.DependencyKey
import typetoken.TypeReference
import typetoken.TypeUtils

object MainPresenterFactory : Function1<BindingContext, MainPresenter> {
    class RouterTypeToken : TypeReference<f_2>()

    /**
     * Despite its name, this token captures PreferenceChecker, MainPresenter's second argument.
     */
    class MainPresenterTypeToken : TypeReference<PreferenceChecker>()

    class ParkingTypeToken : TypeReference<DashboardInteractor>()

    /**
     * Resolves f_2, PreferenceChecker and DashboardInteractor in that order to match
     * MainPresenter's parameters. Each key pairs the captured generic type with its raw class.
     */
    override fun invoke(bindingContext: BindingContext) =
        MainPresenter(
            bindingContext.direct.instance(
                DependencyKey(TypeUtils.typeToken(RouterTypeToken().superType), f_2::class.java),
                null
            ),
            bindingContext.direct.instance(
                DependencyKey(TypeUtils.typeToken(MainPresenterTypeToken().superType), PreferenceChecker::class.java),
                null
            ),
            bindingContext.direct.instance(
                DependencyKey(TypeUtils.typeToken(ParkingTypeToken().superType), DashboardInteractor::class.java),
                null
            )
        )
}
