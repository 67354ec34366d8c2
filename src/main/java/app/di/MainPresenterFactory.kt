package app.di

import app.parking.DashboardInteractor
import app.parking.PreferenceChecker
import io.brasazo.premiumparking.mvp.presenters.MainPresenter
import org.kodein.di.DirectDI as BindingContext
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

object MainPresenterFactory : Function1<BindingContext, MainPresenter> {
    /**
     * Resolves Router, PreferenceChecker and DashboardInteractor in that order to match
     * MainPresenter's parameters. Each key pairs the captured generic type with its raw class.
     */
    override fun invoke(bindingContext: BindingContext) =
        MainPresenter(
            bindingContext.instance<Router>(),
            bindingContext.instance<PreferenceChecker>(),
            bindingContext.instance<DashboardInteractor>()
        )
}
