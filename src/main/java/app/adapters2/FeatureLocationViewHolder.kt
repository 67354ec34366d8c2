/*
 * Renders a feature row with a title and a remote icon, and reports taps on it. The factory
 * inflates the row layout. bind stores the feature and loads its icon through the shared Glide
 * manager. The click listener is set once in init and reads that stored feature, so taps do
 * nothing until the first bind.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.databinding.ItemButtonFeatureLocationBinding

class FeatureLocationViewHolder(
    containerView: View,
    private val glideManager: RequestManager,
    private val onItemClick: (item: Features) -> Unit
) :
    RecyclerView.ViewHolder(containerView) {

    /**
     * Last bound feature; it is null until bind runs, which keeps the click listener from firing.
     */
    private var features: Features? = null
    private val binding by viewBinding(ItemButtonFeatureLocationBinding::class.java)

    fun bind(features: Features) {
        this.features = features
        binding.tvTitle.text = features.title
        // The icon loads at high priority with all disk cache variants kept, and the logo
        // placeholder shows until the image arrives.
        glideManager.load(features.icon?.url)
            .placeholder(R.drawable.ic_logo_vector)
            .apply(RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(binding.ivIcon)
    }

    /**
     * bind does not reset the tint, so a recycled row keeps its last tint until this is called
     * again.
     */
    fun setTintColor(color: Int) {
        binding.ivIcon.setColorFilter(color)
        binding.tvTitle.setTextColor(color)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup, glideManager: RequestManager, onItemClick: (item: Features) -> Unit
        ): FeatureLocationViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.item_button_feature_location, parent, false
            )
            return FeatureLocationViewHolder(view, glideManager, onItemClick)
        }
    }

    init {
        itemView.setOnClickListener {
            features?.let { onItemClick.invoke(it) }
        }
    }
}
