/*
 * Helpers that pair starting or stopping the shimmer animation with a visibility change on the
 * layout.
 */
package app.extensions

import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.stopShimmerAndShowContent() {
    stopShimmer()
    hideView()
}

fun ShimmerFrameLayout.stopShimmerAndHideContent() {
    stopShimmer()
    makeInvisible()
}

fun ShimmerFrameLayout.showShimmerAndStart() {
    showView()
    startShimmer()
}
