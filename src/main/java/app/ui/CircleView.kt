/*
 * Draws one filled circle in the occupancy yellow color at a fixed center. A new circleRadius
 * shows only on the next redraw, because setting it does not invalidate the view.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import io.brasazo.premiumparking.R

@SuppressLint("ViewConstructor")
class CircleView(
    private val context: Context,
    private val centerX: Float,
    private val centerY: Float,
    var circleRadius: Float
) : View(context) {

    private val paint = Paint()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = ContextCompat.getColor(context, R.color.occupancy_yellow)
        canvas?.drawCircle(centerX, centerY, circleRadius, paint)
    }
}
