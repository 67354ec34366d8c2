/*
 * Plate scanning view. Starting the camera preview, permission requests, the rationale and hiding
 * a scan result run once. The camera-unavailable notice is skipped when no view is attached. The
 * remaining overlay, flashlight, capture, hint, plate and region commands are AddToEndSingle state
 * for a recreated view.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface PlateScanView : BaseErrorView {

    @OneExecution
    fun showCameraPreview()

    @AddToEndSingle
    fun hideCameraPreview()

    @AddToEndSingle
    fun showFlashlight()

    @AddToEndSingle
    fun hideFlashlight()

    @AddToEndSingle
    fun showPlateHint()

    @AddToEndSingle
    fun hidePlateHint()

    @AddToEndSingle
    fun showCaptureButton()

    @AddToEndSingle
    fun showDetectedPlate(plate: String)

    @Skip
    fun showCameraUnavailable()

    @AddToEndSingle
    fun showScanResult()

    @OneExecution
    fun hideScanResult()

    @AddToEndSingle
    fun showScanRetry()

    @AddToEndSingle
    fun hideScanRetry()

    @AddToEndSingle
    fun hideKeyboard()

    @AddToEndSingle
    fun showScanOverlay()

    @AddToEndSingle
    fun showPlateNumber(plate: String)

    @AddToEndSingle
    fun hidePlateNumber()

    /**
     * Runs once, so a permission request is not repeated when the view is recreated.
     */
    @OneExecution
    fun requestCameraPermissions()

    @OneExecution
    fun showPermissionRationale()

    @AddToEndSingle
    fun hideCaptureButton()

    @AddToEndSingle
    fun showAutoCapture()

    @AddToEndSingle
    fun showPlateRegion(name: String, code: String)

    @AddToEndSingle
    fun hidePlateRegion()
}
