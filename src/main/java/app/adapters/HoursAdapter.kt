/*
 * Lists hour values as text rows and passes the tapped hour to onMinuteClickListener. Taps are
 * dropped while clickEnabled is false; the flag is read on each tap, so changing it also affects
 * rows already on screen.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.TextViewHolder
import io.brasazo.premiumparking.R

class HoursAdapter(
    private val hours: IntArray,
    private val onMinuteClickListener: (hour: Int) -> Unit
) : RecyclerView.Adapter<TextViewHolder>() {

    var clickEnabled = true

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val hour = hours[position]
        holder.bindText(hour)
        // The hour is captured at bind time, so a recycled row gets a new listener that carries
        // the hour it now shows.
        holder.itemView.setOnClickListener {
            handleMinuteClick(hour, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text, parent, false)
        return TextViewHolder(view)
    }

    override fun getItemCount(): Int {
        return hours.size
    }

    private fun handleMinuteClick(hour: Int, view: View) {
        if (clickEnabled) {
            onMinuteClickListener(hour)
        }
    }
}
