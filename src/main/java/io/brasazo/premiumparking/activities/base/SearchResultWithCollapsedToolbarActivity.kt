/*
 * Shows a search result's header as either the map or a horizontally scrollable photo of the
 * place, switched by the btn_map and btn_photo buttons, under an app bar whose collapse drives the
 * subclass's title fading. Subclasses call initToolbar, then initTiltToPanPresenter, then
 * loadLocationPhoto. The TiltController made in initTiltToPanPresenter is the one state shared by
 * the button listeners, the photo's touch listener and the Glide callbacks, and it is attached to
 * this activity as its PhotoView. It is released and cleared in onDestroy, and every use goes
 * through a null check, so calls before setup or after destroy do nothing.
 */
package io.brasazo.premiumparking.activities.base

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import analytics.ErrorHandler
import analytics.MessageHelper
import app.parking.view.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import tilt.TiltController
import kotlin.math.abs

/**
 * A search result (market, venue, event): a collapsing header over the map or the place's photo,
 * and the nearby locations below. The layout names its parts with the shared ids: appbar, toolbar,
 * mapview, iv_location in sv_photo_container, and the btn_map / btn_photo switch of the header.
 */
abstract class SearchResultWithCollapsedToolbarActivity : ActivityWithMap(), PhotoView {

    /**
     * Null until initTiltToPanPresenter runs and again after onDestroy.
     */
    private var tiltController: TiltController? = null

    /** The title shown in the collapsed toolbar. */
    protected abstract fun getTitleName(): String

    /**
     * How far the header is collapsed, 0 (expanded) to 1 (collapsed), for the subclass to fade its
     * header texts.
     */
    protected abstract fun handleAlphaOnMainTitle(alpha: Float)

    protected fun initToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getTitleName()
        }
        findViewById<AppBarLayout>(R.id.appbar)?.let { appBar ->
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val range = appBar.totalScrollRange
                // A header that cannot scroll has a range of 0, and dividing by it would give NaN
                // or infinity. For example, an offset of -150 with a range of 300 gives an alpha
                // of 0.5.
                if (range > 0) handleAlphaOnMainTitle(abs(verticalOffset).toFloat() / range)
            })
        }
    }

    protected fun initTiltToPanPresenter() {
        // A repeated call reuses the existing controller, so the listeners set earlier keep
        // pointing at the same instance.
        val controller = tiltController ?: TiltController().also { tiltController = it }
        controller.setSensorManager(getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        controller.attachView(this)
        findViewById<View>(R.id.btn_photo)?.setOnClickListener { controller.onPhotoSelected() }
        findViewById<View>(R.id.btn_map)?.setOnClickListener { controller.onMapSelected() }
        // The screen always starts on the map, whatever the photo state.
        showMap()
    }

    /**
     * Loads the place's photo under the map. With needToHideStartPhoto the map stays on screen until
     * the photo button is pressed; otherwise the photo is shown as soon as it is laid out.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected fun loadLocationPhoto(url: String?, needToHideStartPhoto: Boolean) {
        val image = findViewById<ImageView>(R.id.iv_location) ?: return
        val container = findViewById<HorizontalScrollView>(R.id.sv_photo_container) ?: return
        // Without a URL the controller is told the photo failed, and no touch listener is
        // installed on the container.
        if (url.isNullOrEmpty()) {
            tiltController?.onPhotoLoadFailed()
            return
        }
        // Glide refuses to start a load for a destroyed activity, which can happen if this is
        // reached after an asynchronous result.
        if (isDestroyed) return
        container.setOnTouchListener(tiltController)
        Glide.with(this).load(url).apply(RequestOptions().centerCrop())
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Posting defers the read until after layout, so image.width is the loaded
                    // photo's measured width rather than 0.
                    container.post {
                        tiltController?.setPhotoBounds(image.width, container.width, needToHideStartPhoto)
                    }
                    // Returning false lets Glide put the drawable into the image itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Glide may report a failure without an exception, so only a non-null one is
                    // recorded.
                    e?.let { ErrorHandler.recordCrash(it) }
                    tiltController?.onPhotoLoadFailed()
                    return false
                }
            })
            .into(image)
    }

    /** Shows a failed request's message: offline, the server's text, or a generic one. */
    protected fun createErrorConsumer(): ErrorConsumer = object : ErrorConsumer() {
        override fun handleNetworkError() =
            MessageHelper.showMessage(this@SearchResultWithCollapsedToolbarActivity, R.string.you_are_offline_try_again)

        override fun handleParsedError(parsedError: String) =
            MessageHelper.showMessage(this@SearchResultWithCollapsedToolbarActivity, parsedError)

        override fun handleUnhandledError() =
            MessageHelper.showMessage(this@SearchResultWithCollapsedToolbarActivity, R.string.something_wrong)
    }

    override fun scrollPhotoTo(x: Int, y: Int) {
        findViewById<HorizontalScrollView>(R.id.sv_photo_container)?.scrollTo(x, y)
    }

    override fun animatePhoto(animator: ValueAnimator) {
        // Only horizontal scrolling is done. A value that is not an Int scrolls back to 0.
        animator.addUpdateListener { scrollPhotoTo(it.animatedValue as? Int ?: 0, 0) }
        animator.start()
    }

    override fun showMap() {
        findViewById<View>(R.id.btn_map)?.isSelected = true
        findViewById<View>(R.id.btn_photo)?.isSelected = false
        // INVISIBLE rather than GONE keeps the container laid out while the map shows, so
        // setPhotoBounds still gets a real width.
        findViewById<View>(R.id.sv_photo_container)?.visibility = View.INVISIBLE
        mapView?.visibility = View.VISIBLE
    }

    override fun showPhoto() {
        findViewById<View>(R.id.btn_map)?.isSelected = false
        findViewById<View>(R.id.btn_photo)?.isSelected = true
        findViewById<View>(R.id.sv_photo_container)?.visibility = View.VISIBLE
        mapView?.visibility = View.INVISIBLE
    }

    override fun hidePhotoBtn() {
        findViewById<View>(R.id.btn_photo)?.visibility = View.GONE
    }

    override fun onDestroy() {
        // Releasing the controller and nulling the field before super means a photo callback that
        // is still posted finds no controller.
        tiltController?.release()
        tiltController = null
        super.onDestroy()
    }
}
