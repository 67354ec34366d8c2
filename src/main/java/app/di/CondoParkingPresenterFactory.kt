/*
 * Assembles a CondoParkingPresenter for a given ParkingTimeType. The caller supplies the time
 * type, and the condo interactor, navigation Router and flow presenter come from Kodein.
 */
package app.di

import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.mvp.presenters.CondoParkingPresenter
import org.kodein.di.DirectDI as BindingContext
import app.parking.CondoParkingInteractor
import app.parking.ParkingFlowPresenter
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

internal object CondoParkingPresenterFactory :
  Function2<BindingContext, ParkingTimeType, CondoParkingPresenter> {
  /**
   * ParkingFlowPresenter.locationId is read at the moment of the call, so each presenter picks up
   * the flow presenter for whatever value it holds then.
   */
  override fun invoke(bindProvider: BindingContext, model: ParkingTimeType): CondoParkingPresenter =
    CondoParkingPresenter(
      parkingTimeType = model,
      // The flow presenter is built by a factory binding that takes an Int argument
      locationModel = bindProvider.instance<Int, ParkingFlowPresenter>(arg = ParkingFlowPresenter.locationId),
      condoParkingModel =
      bindProvider.instance<CondoParkingInteractor>(),
      router =
      bindProvider.instance<Router>()
    )
}
