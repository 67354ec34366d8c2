/*
 * Not an MvpView, so calls are direct with no Moxy replay.
 */
package app.parking.view

import android.animation.ValueAnimator

interface PhotoView {

    fun scrollPhotoTo(x: Int, y: Int)
    fun animatePhoto(animator: ValueAnimator)
    fun showMap()
    fun hidePhotoBtn()
    fun showPhoto()

}
