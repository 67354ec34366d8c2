package app.extensions

import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.stopShimmerAndShowContent() {
    d()
    hideView()
}

fun ShimmerFrameLayout.stopShimmerAndHideContent() {
    d()
    // Uses makeInvisible, whereas stopShimmerAndShowContent uses hideView.
    makeInvisible()
}

fun ShimmerFrameLayout.showShimmerAndStart() {
    showView()
    c()
}
