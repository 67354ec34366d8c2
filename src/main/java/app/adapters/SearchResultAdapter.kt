/*
 * Shows search results as rows with a name and a description and passes the tapped result to the
 * listener given at construction. The list is held as a plain reference with no diffing.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.databinding.ItemSearchDarkBinding

class SearchResultAdapter(
  private var listener: (SearchResult) -> Unit
) : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {
  private var items: List<SearchResult> = ArrayList(0)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_dark, parent, false)
    return SearchResultViewHolder(view)
  }

  override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
    holder.bind(items[position], listener)
  }

  /**
   * Keeps the given list as it is and redraws every row. A caller that later mutates that list
   * must call this again so the count and the rows stay in step.
   */
  fun setItems(value: List<SearchResult>) {
    items = value
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  class SearchResultViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemSearchDarkBinding by viewBinding()

    fun bind(searchResult: SearchResult, onClickListener: (SearchResult) -> Unit) {
      binding.tvName.text = searchResult.name
      binding.tvAddress.text = searchResult.description

      // The listener is set on every bind so that a recycled row reports its current result.
      itemView.setOnClickListener {
        onClickListener.invoke(searchResult)
      }
    }
  }
}
