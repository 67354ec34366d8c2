/*
 * Assembles a MyProfilePresenter from three scope lookups (AccountInteractor, Subscription2 and
 * ProductManager) plus a Cicerone Router. The Router is supplied by the caller as the Function2
 * argument rather than taken from the scope.
 */
package app.di

import app.parking.AccountInteractor
import app.parking.ProductManager
import app.parking.Subscription2
import io.brasazo.premiumparking.mvp.presenters.MyProfilePresenter
import org.kodein.di.DirectDI as m_2
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

internal object MyProfileFactory : Function2<m_2, Router, MyProfilePresenter> {
    override fun invoke(scope: m_2, router: Router) =
        MyProfilePresenter(
            scope.instance<AccountInteractor>(),
            scope.instance<Subscription2>(),
            scope.instance<ProductManager>(),
            router
        )
}
