/*
 * Builds a ChooseLocationPresenter from two scope lookups, LocationModel and then LocationFilter,
 * and passes them in that order to the constructor. If either type is unbound, resolution fails
 * before the presenter is created.
 */
package app.di

import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.mvp.presenters.ChooseLocationPresenter
import app.parking.LocationModel
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object ChooseLocationProvider : Function1<m_2, ChooseLocationPresenter> {
    override fun invoke(scope: m_2) =
        ChooseLocationPresenter(
            scope.instance<LocationModel>(),
            scope.instance<LocationFilter>()
        )
}
