package app.di

import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import io.brasazo.premiumparking.mvp.presenters.SubscriptionRatesPresenter
import nh.m_2
import ru.terrakok.cicerone.Router
import sh.r_2

internal object SubscriptionRatesProvider : Function1<m_2, SubscriptionRatesPresenter> {
    /**
     * The location id is read again on every call, so each new presenter gets the value current at
     * that moment.
     */
    override fun invoke(scope: m_2): SubscriptionRatesPresenter {
        // Argument passed to the Int-keyed parking flow factory
        val locationId = ParkingFlowPresenter.locationIds.get()
        // The key uses the boxed Integer class. Int::class.java would give primitive int instead.
        val parkingFlowPresenter = scope.b().f(
            sh.d(
                r_2.e(
                    SubscriptionRatesIntegerToken().superType
                ),
                Int::class.javaObjectType
            ),
            sh.d(
                r_2.e(
                    SubscriptionRatesConfigToken().superType
                ),
                ParkingFlowPresenter::class.java
            ),
            null,
            locationId
        )

        val preferenceChecker = scope.b().d(
            sh.d(
                r_2.e(
                    SubscriptionRatesStoreToken().superType
                ),
                PreferenceChecker::class.java
            ),
            null
        )

        val router = scope.b().d(
            sh.d(
                r_2.e(
                    SubscriptionRatesRouterToken().superType
                ),
                Router::class.java
            ),
            null
        )

        // Argument order follows SubscriptionRatesPresenter's constructor: flow presenter,
        // preference checker, router.
        return SubscriptionRatesPresenter(parkingFlowPresenter, preferenceChecker, router)
    }
}
