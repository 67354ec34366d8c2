/*
 * Wraps the caller's vehicle list in a ChooseEditVehiclePresenter. The DirectDI scope is accepted
 * only to match the Function2 shape and is never read.
 */
package app.di

import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.ChooseEditVehiclePresenter
import org.kodein.di.DirectDI as m_2

internal object ChooseEditVehicleFactory : Function2<m_2, List<Vehicle>, ChooseEditVehiclePresenter> {
    override fun invoke(scope: m_2, selectedVehicles: List<Vehicle>): ChooseEditVehiclePresenter {
        // The list is handed over as given, and nothing here checks whether it is empty.
        return ChooseEditVehiclePresenter(selectedVehicles)
    }
}
