/*
 * Shows a fixed list of Features in a RecyclerView. Each row is a FeatureLocationViewHolder2 built
 * with the shared Glide RequestManager and bound to the entry at its adapter position; the list
 * given to the constructor is what getItemCount reports.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.FeatureLocationViewHolder2
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.api.models.Features

class FeaturesAdapter2(
    private var features: List<Features>,
    private val glideManager: RequestManager
) : RecyclerView.Adapter<FeatureLocationViewHolder2>() {

    override fun onBindViewHolder(
        holder: FeatureLocationViewHolder2,
        position: Int
    ) {
        // RecyclerView only asks for positions below getItemCount, so the index stays inside
        // features.
        holder.bind(features[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeatureLocationViewHolder2 {
        return FeatureLocationViewHolder2.create(parent, glideManager)
    }

    override fun getItemCount() = features.size
}
