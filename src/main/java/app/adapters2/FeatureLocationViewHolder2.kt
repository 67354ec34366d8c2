/*
 * Binds one Features entry into a row with a title, a description and an icon. The icon loads
 * through the shared Glide RequestManager at high priority with full disk caching. The companion
 * factory inflates item_feature_location unattached and passes in the RequestManager.
 */
package app.adapters2

import android.annotation.SuppressLint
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
import io.brasazo.premiumparking.databinding.ItemFeatureLocationBinding

class FeatureLocationViewHolder2(containerView: View, private val glideManager: RequestManager) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemFeatureLocationBinding by viewBinding(ItemFeatureLocationBinding::class.java)

    @SuppressLint("CheckResult")
    fun bind(features: Features) {
        binding.apply {
            tvTitle.text = features.title
            tvDescription.text = features.description
            // The icon object may be null, so its URL is read with a safe call; the logo
            // placeholder shows until a load finishes.
            glideManager.load(features.icon?.url)
                .placeholder(R.drawable.ic_logo_vector)
                .apply(RequestOptions().priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivIcon)
        }
    }

    companion object Factory {
        /**
         * The parent supplies only the context and layout params; the RecyclerView attaches the
         * view itself.
         */
        fun create(parent: ViewGroup, glideManager: RequestManager): FeatureLocationViewHolder2 {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feature_location, parent, false)
            return FeatureLocationViewHolder2(view, glideManager)
        }
    }
}
