package app.di

import app.parking.ParkingFlowPresenter
import io.brasazo.premiumparking.mvp.presenters.OccupancyMessagePresenter
import nh.m_2
import ru.terrakok.cicerone.Router
import sh.r_2

internal object OccupancyMessageProvider : Function1<m_2, OccupancyMessagePresenter> {
    /**
     * Same steps as SubscriptionRatesProvider, minus the preference checker. The location id is
     * read afresh on every call.
     */
    override fun invoke(scope: m_2): OccupancyMessagePresenter {
        // Argument passed to the Int-keyed parking flow factory
        val locationId = ParkingFlowPresenter.locationIds.get()
        // The key uses the boxed Integer class. Int::class.java would give primitive int.
        val parkingFlowPresenter = scope.b().f(
            sh.d(
                r_2.e(OccupancyMessageIntegerToken().superType),
                Int::class.javaObjectType
            ),
            sh.d(
                r_2.e(
                    OccupancyMessageConfigToken().superType
                ),
                ParkingFlowPresenter::class.java
            ),
            null,
            locationId
        )

        val router = scope.b().d(
            sh.d(
                r_2.e(OccupancyMessageRouterToken().superType),
                Router::class.java
            ),
            null
        )

        return OccupancyMessagePresenter(parkingFlowPresenter, router)
    }
}
