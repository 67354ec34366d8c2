package app.fragments

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import app.parking.view.PhotoView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import analytics.ErrorHandler
import io.brasazo.premiumparking.databinding.FragmentMapTiltToPanBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import tilt.TiltController

class PhotoTiltFragment : MapFragment(), PhotoView {

    private var tiltController: TiltController? = null

    private val binding: FragmentMapTiltToPanBinding by viewBinding(CreateMethod.BIND)

    private var photoAnimator: ValueAnimator? = null

    private fun onPhotoAnimationUpdate(valueAnimator: ValueAnimator) {
        with(binding) {
            // A non-Int animated value scrolls back to x = 0.
            svPhotoContainer.scrollTo(valueAnimator.animatedValue as? Int ?: 0, 0)
        }
    }

    private fun setupButtons() {
        binding.btnPhoto.setOnClickListener { onTiltButtonClick(it) }
        binding.btnMap.setOnClickListener { onPanButtonClick(it) }
    }

    private fun onTiltButtonClick(view: View) {
        tiltController?.onPhotoSelected()
    }

    private fun onPanButtonClick(view: View) {
        tiltController?.onMapSelected()
    }

    private fun initTiltController() {
        // One controller is reused across view recreation until onDestroy releases it.
        if (tiltController == null) {
            tiltController = TiltController()
        }
        // Without an activity, no sensor manager is set and this view is not attached.
        activity?.let {
            tiltController?.setSensorManager(it.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            tiltController?.attachView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTiltController()
        setupButtons()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun loadLocationPhoto(url: String, isFirstLoad: Boolean) {
        // A local copy is captured by the delayed callbacks below.
        val binding = binding
        // The controller receives touches on the photo container. A null controller clears the
        // listener.
        binding.svPhotoContainer.setOnTouchListener(tiltController)
        try {
            activity?.let { currentActivity ->
                if (currentActivity.isDestroyed) return
                // Posting defers the load until the image view has been through the pending layout
                // pass.
                binding.ivLocation.post {
                    try {
                    Glide.with(currentActivity).load(url).apply(RequestOptions().centerCrop())
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Widths are read 100 ms after the image is delivered rather than
                                // immediately.
                                binding.svPhotoContainer.postDelayed({
                                    tiltController?.setPhotoBounds(
                                        binding.ivLocation.width,
                                        binding.svPhotoContainer.width,
                                        isFirstLoad
                                    )
                                }, 100)
                                // Returning false lets Glide still set the drawable into the
                                // target.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                tiltController?.onPhotoLoadFailed()
                                // Returning false lets Glide apply its normal failure handling to
                                // the target.
                                return false
                            }

                        }).into(binding.ivLocation)
                    } catch (e: IllegalArgumentException) {
                        ErrorHandler.recordCrash(e)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            ErrorHandler.recordCrash(e)
        }
    }

    override fun hidePhotoBtn() {
        binding.btnPhoto.visibility = View.GONE
    }

    override fun scrollPhotoTo(x: Int, y: Int) {
        binding.svPhotoContainer.scrollTo(x, y)
    }


    override fun animatePhoto(horizontalScrollAnimator: ValueAnimator) {
        horizontalScrollAnimator.addUpdateListener { animation -> onPhotoAnimationUpdate(animation) }
        horizontalScrollAnimator.start()
        // Kept so onDestroyView can detach the update listener from it.
        this.photoAnimator = horizontalScrollAnimator
    }

    override fun showMap() {
        with(binding) {
            btnMap.isSelected = true
            btnPhoto.isSelected = false
            // INVISIBLE keeps the container's size in the layout while hiding it.
            svPhotoContainer.visibility = View.INVISIBLE
            mapView.visibility = View.VISIBLE
        }
    }

    override fun showPhoto() {
        with(binding) {
            btnMap.isSelected = false
            btnPhoto.isSelected = true
            svPhotoContainer.visibility = View.VISIBLE
            mapView.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        // Removing the listeners stops further scrollTo calls on the photo container.
        photoAnimator?.removeAllUpdateListeners()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listeners stops further scrollTo calls on the photo container.
        photoAnimator?.removeAllUpdateListeners()
        tiltController?.release()
        tiltController = null
    }

    companion object
}
