/*
 * Runs a feedback form on a PlateScanView, using locationId -1 to mean that no location is
 * attached. That flag selects the general or location-specific analytics events and decides
 * whether a colour theme is fetched. On first attach the presenter sets the initial view state,
 * fills in the saved profile email, tracks the opening and loads the theme. An optional file is
 * held between setAttachment or clearAttachment and submission. submitFeedback brackets the
 * request with view changes at subscribe, on error and after it ends.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.FeedbackModel
import app.parking.view.PlateScanView
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import moxy.InjectViewState

@InjectViewState
class FeedbackPresenter(
        private val locationId: Int,
        private val model: FeedbackModel
) : RxBasePresenter<PlateScanView>() {

    /**
     * Null means no file. Its value is read at the moment submitFeedback is called.
     */
    private var attachment: File? = null

    private fun trackFeedback() {
        if (hasLocation()) {
            // A location-scoped form reports the model's location name instead of the generic
            // event.
            AnalyticsTracker.trackLocationFeedbackOpened(model.locationName)
        } else {
            AnalyticsTracker.trackFeedbackOpened()
        }
    }

    @VisibleForTesting
    fun resetForm() {
        viewState.hidePlateHint()
        viewState.hidePlateRegion()
        viewState.showFlashlight()
    }

    fun showWelcome() {
        viewState.showPermissionRationale()
    }

    fun hideWelcome() {
        viewState.showCameraPreview()
    }

    fun clearAttachment() {
        viewState.hideFlashlight()
        attachment = null
    }

    fun onTextChanged(text: String) {
        // Any non-empty text hides the camera preview. Clearing the field back to empty shows the
        // flashlight again.
        if (text.isNotEmpty()) {
            viewState.hideCameraPreview()
        } else {
            viewState.showFlashlight()
        }
    }

    @VisibleForTesting
    fun loadColorTheme() {
        // Without a location there is no theme to fetch. A failed fetch is ignored, and the view
        // keeps its default colours.
        if (locationId != -1) {
            addDisposable(
                    compositeDisposable,
                    model.getLocation(locationId)
                            .map { it.colorTheme }
                            .subscribeBy(
                                    onError = {},
                                    onSuccess = {
                                        viewState.showPlateNumber(it.textColor)
                                        viewState.showPlateRegion(it.textColor, it.contentColor)
                                    }
                            )
            )
        }
    }

    @VisibleForTesting
    fun updateViewState() {
        if (hasLocation()) {
            viewState.showAutoCapture()
            viewState.showScanOverlay()
        } else {
            viewState.showScanResult()
            viewState.hidePlateNumber()
        }
    }

    override fun onFirstViewAttach() {
        // The fixed toggles come first, so that updateViewState can then apply the
        // location-dependent ones over them.
        viewState.showFlashlight()
        viewState.hideCaptureButton()
        updateViewState()
        loadSavedText()
        trackFeedback()
        loadColorTheme()
    }

    fun hasLocation(): Boolean {
        return locationId != -1
    }

    fun showAttachmentOptions() {
        viewState.hideScanResult()
    }

    fun requestCameraPermission() {
        viewState.requestCameraPermissions()
    }

    @VisibleForTesting
    fun sendFeedbackEvent() {
        if (hasLocation()) {
            AnalyticsTracker.trackLocationFeedbackSent(model.locationName)
        } else {
            AnalyticsTracker.trackFeedbackSent()
        }
    }

    fun submitFeedback(feedbackText: String, email: String?) {
        // The attachment is captured when this call is made, so changing it later does not affect
        // a request already being sent.
        addDisposable(
                compositeDisposable,
                model.submitFeedback(feedbackText, email = email, file = attachment)
                        .doOnSubscribe {
                            // These steps run before the request starts, which puts the form into
                            // its sending state.
                            resetForm()
                            viewState.showPlateHint()
                            viewState.hideKeyboard()
                        }
                        .doOnError {
                            // This hide is undone right afterwards: doAfterTerminate runs after
                            // both an error and completion and shows the retry control again.
                            viewState.hideScanRetry()
                            viewState.hideCameraPreview()
                        }
                        .doAfterTerminate {
                            // These two run on both outcomes, after the subscriber's onError or
                            // onComplete has run.
                            viewState.showCaptureButton()
                            viewState.showScanRetry()
                        }
                        .subscribeBy(
                                onError = { handleError(it) },
                                onComplete = {
                                    sendFeedbackEvent()
                                    viewState.showCameraUnavailable()
                                }
                        )
        )
    }

    fun setAttachment(file: File?) {
        attachment = file
    }

    @VisibleForTesting
    fun loadSavedText() {
        // If loading the email fails, the error is swallowed and the field stays as the view left
        // it.
        addDisposable(
                compositeDisposable,
                model.loadProfileEmail()
                        .subscribeBy(onError = {}, onSuccess = { viewState.showDetectedPlate(it) })
        )
    }
}
