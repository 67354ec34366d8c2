package tilt

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.MotionEvent
import android.view.View
import app.parking.view.PhotoView

/**
 * "Tilt to pan" for a location's wide photo: while the photo is shown, turning the phone around its
 * vertical axis scrolls the photo sideways (gyroscope). A finger on the photo pauses the tilt and
 * the photo keeps the position the finger left it at. The map/photo buttons switch between the two.
 */
class TiltController : SensorEventListener, View.OnTouchListener {

    private var sensorManager: SensorManager? = null
    private var view: PhotoView? = null
    private var photoShown = false
    private var touching = false
    private var position = 0f
    private var maxScroll = 0
    private var lastTimestamp = 0L

    fun setSensorManager(sensorManager: SensorManager) {
        this.sensorManager = sensorManager
    }

    fun attachView(view: PhotoView) {
        this.view = view
    }

    fun onPhotoSelected() {
        photoShown = true
        view?.showPhoto()
        view?.scrollPhotoTo(position.toInt(), 0)
        startTilt()
    }

    fun onMapSelected() {
        photoShown = false
        stopTilt()
        view?.showMap()
    }

    /**
     * Called once the photo is laid out. The photo is centred; on a first load the map stays on
     * screen, otherwise the photo is shown and pans to the centre.
     */
    fun setPhotoBounds(photoWidth: Int, containerWidth: Int, isFirstLoad: Boolean) {
        maxScroll = (photoWidth - containerWidth).coerceAtLeast(0)
        position = maxScroll / 2f
        if (isFirstLoad) {
            view?.scrollPhotoTo(position.toInt(), 0)
        } else {
            photoShown = true
            view?.showPhoto()
            view?.animatePhoto(ValueAnimator.ofInt(0, position.toInt()).setDuration(PAN_DURATION_MS))
            startTilt()
        }
    }

    /** Without a photo only the map can be shown. */
    fun onPhotoLoadFailed() {
        maxScroll = 0
        view?.hidePhotoBtn()
        onMapSelected()
    }

    fun release() {
        stopTilt()
        view = null
        sensorManager = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                position = v.scrollX.toFloat().coerceIn(0f, maxScroll.toFloat())
                lastTimestamp = 0L
            }
        }
        // The scroll view still scrolls under the finger.
        return false
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!photoShown || touching || maxScroll == 0) return
        if (lastTimestamp != 0L) {
            val seconds = (event.timestamp - lastTimestamp) / NANOS_PER_SECOND
            // Rotation rate around the device's y axis (rad/s): turning right moves the photo right.
            position = (position + event.values[1] * seconds * PIXELS_PER_RADIAN)
                .coerceIn(0f, maxScroll.toFloat())
            view?.scrollPhotoTo(position.toInt(), 0)
        }
        lastTimestamp = event.timestamp
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private fun startTilt() {
        val manager = sensorManager ?: return
        val gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) ?: return
        lastTimestamp = 0L
        manager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME)
    }

    private fun stopTilt() {
        sensorManager?.unregisterListener(this)
    }

    private companion object {
        const val PAN_DURATION_MS = 1500L
        const val NANOS_PER_SECOND = 1_000_000_000f
        const val PIXELS_PER_RADIAN = 1200f
    }
}
