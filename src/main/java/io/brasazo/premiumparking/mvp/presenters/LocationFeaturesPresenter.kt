package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import app.parking.ParkingFlowPresenter
import ru.terrakok.cicerone.Router
import app.parking.view.FeaturesView2

/**
 * Presenter that shows a location's features and an edit button, reading the location from the
 * shared ParkingFlowPresenter.
 */
@InjectViewState
class LocationFeaturesPresenter(
    private val locationModel: ParkingFlowPresenter,
    private val router: Router
) : RxBasePresenter<FeaturesView2>() {

    /**
     * Runs on every attach, so features and theme are fetched again each time a view attaches.
     */
    override fun attachView(view: FeaturesView2?) {
        super.attachView(view)
        loadFeatures()
        updateColorTheme()
    }

    @VisibleForTesting
    fun loadFeatures() {
        // Progress is shown on subscribe and hidden after success or error; errors go to
        // handleError.
        compositeDisposable += locationModel.loadFeatures(false)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { viewState.showFeatures(it) }
            )
    }

    fun openEditFeatures() {
        // Without a loaded location nothing happens and no screen is opened.
        val location = locationModel.location ?: return

        router.replaceScreen(Screens.WebViewScreen(location.editFeatureUrl))
    }

    @VisibleForTesting
    fun copyLocationName() {
        val location = locationModel.location ?: return

        AnalyticsTracker.trackLocationFeaturesOpened(location.name)
    }

    @VisibleForTesting
    fun updateColorTheme() {
        // A null location or an empty URL hides nothing but also shows no button.
        if (!locationModel.location?.editFeatureUrl.isNullOrEmpty()) {
            viewState.showEditRateButton(locationModel.location?.colorTheme)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter, so the analytics event is tracked only on the first attach.
        copyLocationName()
    }
}
