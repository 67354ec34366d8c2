package io.brasazo.premiumparking.widgets

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ListAdapter

/**
 * Lays out every item of its adapter at once, in rows of [setColumns] items (no scrolling, no
 * recycling), for short lists inside scrolling screens. With fill-with-space the items of a row
 * share its width; without it they keep their own width.
 */
class WrappingItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var columns = 1
    private var fillWithSpace = true

    private val observer = object : DataSetObserver() {
        override fun onChanged() = populate()
        override fun onInvalidated() = populate()
    }

    var adapter: ListAdapter? = null
        set(value) {
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            populate()
        }

    init {
        orientation = VERTICAL
    }

    fun setColumns(columns: Int) {
        this.columns = columns.coerceAtLeast(1)
        populate()
    }

    fun setFillWithSpace(fill: Boolean) {
        fillWithSpace = fill
        populate()
    }

    private fun populate() {
        removeAllViews()
        val items = adapter ?: return
        var row: LinearLayout? = null
        for (position in 0 until items.count) {
            if (position % columns == 0) {
                row = LinearLayout(context).apply { orientation = HORIZONTAL }
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            val item = items.getView(position, null, row)
            val params = if (fillWithSpace) {
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            } else {
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            row?.addView(item, params)
        }
    }
}
