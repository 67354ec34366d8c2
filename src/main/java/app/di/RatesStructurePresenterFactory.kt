package app.di

import io.brasazo.premiumparking.mvp.presenters.RatesStructurePresenter
import nh.m_2
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import ru.terrakok.cicerone.Router
import sh.TypeReference
import sh.r_2

object RatesStructurePresenterFactory : (m_2) -> RatesStructurePresenter {
    override fun invoke(scope: m_2): RatesStructurePresenter {
        // Read once per call, so config reflects the id current at creation. javaObjectType gives
        // java.lang.Integer, not the primitive int class, which is a different Class object.
        val locId = ParkingFlowPresenter.locationIds.currentId()
        // bound as a factory that takes the Int argument
        val config: ParkingFlowPresenter = scope.b().f(
            sh.d(r_2.e(RatesStructureIntegerTypeRef().superType), Int::class.javaObjectType),
            sh.d(r_2.e(RatesStructureConfigTypeRef().superType), ParkingFlowPresenter::class.java),
            null,
            locId)
        val checker: PreferenceChecker = scope.b().d(
            sh.d(r_2.e(RatesStructureTypeRef().superType), PreferenceChecker::class.java), null)
        // Named session, but holds the DoNotShowAgainPrefs instance, as in
        // PurchaseConfirmationPresenterFactory.
        val session: DoNotShowAgainPrefs = scope.b().d(
            sh.d(r_2.e(RatesStructureSessionTypeRef().superType), DoNotShowAgainPrefs::class.java), null)
        val router: Router = scope.b().d(
            sh.d(r_2.e(RatesStructureRouterTypeRef().superType), Router::class.java), null)
        // Positional arguments; their order must match the presenter's constructor.
        return RatesStructurePresenter(
            config,
            checker,
            session,
            router,
        )
    }

    class RatesStructureIntegerTypeRef : TypeReference<Int>()

    class RatesStructureConfigTypeRef : TypeReference<ParkingFlowPresenter>()

    class RatesStructureTypeRef : TypeReference<PreferenceChecker>()

    class RatesStructureSessionTypeRef : TypeReference<DoNotShowAgainPrefs>()

    class RatesStructureRouterTypeRef : TypeReference<Router>()
}
