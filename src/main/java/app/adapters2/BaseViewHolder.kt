/*
 * A base holder that inflates the given layout unattached for RecyclerView and, on each bind,
 * makes a row click pass the bound object to the optional listener.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup,
    private val clickListener: ((T) -> Unit)? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
) {

    open fun bind(obj: T) {
        itemView.setOnClickListener {
            clickListener?.invoke(obj)
        }
    }
}
