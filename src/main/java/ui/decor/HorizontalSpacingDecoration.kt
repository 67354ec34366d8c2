/*
 * Spaces the items of a horizontal RecyclerView row. The first and last items get the full spacing
 * on their outer side, and inner sides get half so that neighbours sum to the full gap. Every item
 * gets half the spacing above and below.
 */
package ui.decor

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that adds N dp horizontal and vertical spacing between items
 */
class HorizontalSpacingDecoration(
        context: Context,
        dp: Int = 16
): RecyclerView.ItemDecoration() {

    private val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Integer division: 16 dp at density 2.0 gives 32 px and 16 per side, while an odd 33 px
        // gives 16, so inner gaps become 32.
        val halfSpacing = spacing / 2

        outRect.run {
            when {
                position == 0 -> {
                    left = spacing
                    right = halfSpacing
                }
                position > 0 && position == state.itemCount - 1 -> {
                    left = halfSpacing
                    right = spacing
                }
                else -> {
                    left = halfSpacing
                    right = halfSpacing
                }
            }
            top = halfSpacing
            bottom = halfSpacing
        }
    }
}
