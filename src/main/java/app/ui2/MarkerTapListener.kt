/*
 * Callback that receives the integer id of a tapped marker.
 */
package app.ui2

interface MarkerTapListener {
    fun onTapMarker(markerId: Int)
}
