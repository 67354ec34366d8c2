/*
 * Spaces the items of a vertical RecyclerView column. The first and last items get the full
 * spacing on their outer edge, and inner edges get half so that neighbours sum to the full gap.
 * Every item gets the full spacing left and right.
 */
package ui.decor

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that adds N dp vertical and horizontal spacing between items
 */
class VerticalSpacingDecoration(
        context: Context,
        dp: Int = 16
): RecyclerView.ItemDecoration() {

    private val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val halfSpacing = spacing / 2

        outRect.run {
            when {
                position == 0 -> {
                    top = spacing
                    bottom = halfSpacing
                }
                // position > 0 keeps a single item in the first branch, giving it full spacing on
                // top and half below.
                position > 0 && position == state.itemCount - 1 -> {
                    top = halfSpacing
                    bottom = spacing
                }
                else -> {
                    top = halfSpacing
                    bottom = halfSpacing
                }
            }

            left = spacing
            right = spacing
        }
    }
}
