/*
 * Base holder for destination list rows; each subclass fills its own views from a Destination in
 * bind.
 */
package app.destinations.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.brasazo.premiumparking.api.models.market_search_result.Destination

abstract class DestinationViewHolder(containerView: View) :
  RecyclerView.ViewHolder(containerView) {

  abstract fun bind(destination: Destination)
}
