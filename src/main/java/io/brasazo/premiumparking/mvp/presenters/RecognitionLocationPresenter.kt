/*
 * Shows a parking location's details. On first attach it fetches the location from the repository,
 * turning the numeric id into the slug string, and wraps the request in the loader. The other two
 * methods only forward fixed calls to the view.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.extensions.singleIoToMainThread
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import app.parking.data.LocationRepository
import app.parking.view.LocationDetailsView

@InjectViewState
class RecognitionLocationPresenter constructor(
    private val locationRepository: LocationRepository,
    private val locationId: Int
) : RxBasePresenter<LocationDetailsView>() {

    fun showRecognitionView(){
        viewState.showEmptyMessage()
    }

    fun showLocationCode(){
        // Passes the raw locationId to the view unchanged.
        viewState.showErrorCode(locationId)
    }

    private fun loadLocation() {
        // The lookup is by slug, hence the string conversion. doOnTerminate hides the loader on
        // both success and error, and errors go to handleError.
        addDisposable(
            compositeDisposable,
            locationRepository.getLocationBySlug(locationId.toString())
                .singleIoToMainThread()
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { viewState.hideLoading() }
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = { viewState.showLocation(it) }
                )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadLocation()
    }
}
