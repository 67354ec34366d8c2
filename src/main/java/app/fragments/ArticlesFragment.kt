/*
 * Shows a paged list of articles, with a toolbar button that opens a popup of categories to filter
 * by. On view creation it builds the toolbar, the adapter and a fragment-result listener. The
 * presenter then calls back through the view interface to fill the popup, enable or disable the
 * button, report errors and call refreshArticles, which feeds the presenter's paging data into the
 * adapter. Category picks from the popup or from a result bundle go back to the presenter as
 * loadArticles calls, with or without a ContentFilter.
 */
package app.fragments

import app.adapters.ArticleAdapter
import app.adapters.LoadStateFooterAdapter
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ContentFilter
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.models.content.Category
import io.brasazo.premiumparking.databinding.FragmentArticlesBinding
import io.brasazo.premiumparking.databinding.ViewSendButtonBinding
import io.brasazo.premiumparking.mvp.presenters.ArticlesPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.mvp.provideMoxyPresenter
import org.kodein.di.instance
import app.ui2.EnabledProvider
import app.util.setStatusBarColorRes
import app.parking.view.CategoriesView2 as CategoriesView

class ArticlesFragment :
    BaseFragment(R.layout.fragment_articles),
    CategoriesView,
    EnabledProvider {

    private val presenter: ArticlesPresenter by provideMoxyPresenter<ArticlesPresenter>()
    private val binding by viewBinding<FragmentArticlesBinding>(CreateMethod.BIND)
    /**
     * Inflated in initToolbar; its text view shows the current category and anchors the popup, so
     * showCategories does nothing before it exists.
     */
    private var toolbarBinding: ViewSendButtonBinding? = null
    private var articlesAdapter: ArticleAdapter? = null
    private var categoriesMenu: PopupMenu? = null
    /**
     * Only one paging collection runs at a time, because refreshArticles cancels the previous job
     * before starting a new one.
     */
    private var articlesJob: Job? = null

    private fun initToolbar() {
        toolbarBinding = ViewSendButtonBinding.inflate(layoutInflater)
        activity?.setStatusBarColorRes(R.color.primary_red_dark)

        binding.toolbar.apply {
            toolbarBinding?.let { addView(it.root, Toolbar.LayoutParams(Gravity.END)) }
            toolbarBinding?.text?.text = getString(R.string.category_all_posts)
        }

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun showCategories(categories: List<Category>, showMore: Boolean) {
        val menuBtnBinding = toolbarBinding ?: return
        showMenu(menuBtnBinding, categories, showMore)

        menuBtnBinding.text.setOnClickListener {
            categoriesMenu?.show()
        }
    }

    private fun showMenu(
        menuBtnBinding: ViewSendButtonBinding,
        categories: List<Category>,
        showMore: Boolean
    ) {
        val activityContext = context ?: return
        val wrapper = ContextThemeWrapper(activityContext, R.style.PopupMenuStyle)
        // Each call builds a new popup that replaces the earlier one, so repeated showCategories
        // calls never stack menus.
        categoriesMenu = PopupMenu(wrapper, menuBtnBinding.text)

        addCategories(categories, showMore)

        setMenuItemListener(categories)
    }

    private fun addCategories(categories: List<Category>, showMore: Boolean) {
        categoriesMenu?.menu?.apply {
            var i = 0
            categories.forEach { menuItem ->
                add(0, i, i, menuItem.title)
                i++
            }

            if (showMore) {
                // The "more" entry reuses id 0, the same as the first category, so the listener
                // must tell it apart by title, not by id.
                add(0, 0, i, getString(R.string.category_more))
            }
        }
    }

    private fun setMenuItemListener(categories: List<Category>) {
        categoriesMenu?.setOnMenuItemClickListener { menuItem ->
            val menuItemText = menuItem.title
            // Matching is by title first, so a category whose title equals the "more" or "all
            // posts" string is treated as that special entry.
            when {
                menuItemText == getString(R.string.category_more) -> presenter.openCategories()
                menuItemText == getString(R.string.category_all_posts) -> presenter.loadArticles()
                else -> {
                    val menuCategory = categories[menuItem.itemId]
                    presenter.loadArticles(ContentFilter(menuCategory.id, menuCategory.title))
                }
            }
            // Returning true marks the click as handled.
            true
        }
    }

    private fun initAdapter() {

        articlesAdapter = ArticleAdapter(Glide.with(this)) { item: Article, position: Int, name: String ->
            presenter.openArticleScreen(item, binding.allArticlesList.id, position, name)
        }
        // Tied to the view lifecycle: distinctUntilChangedBy passes only changes of refresh state,
        // and filter keeps only finished ones, so appends never trigger the scroll.
        viewLifecycleOwner.lifecycleScope.launch {
            // Scroll back to the top each time a refresh has finished
            articlesAdapter?.let { adapter ->
                adapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collectLatest { binding.allArticlesList.scrollToPosition(0) }
            }
        }
        articlesAdapter?.addLoadStateListener { loadState ->
            binding.shimmerArticles.isVisible = loadState.source.refresh is LoadState.Loading
            binding.allArticlesList.isVisible = !(loadState.source.refresh is LoadState.Loading
                    || loadState.source.refresh is LoadState.Error)
            // The empty text shows when the combined refresh is not loading and no items are
            // loaded, or when the source refresh failed.
            binding.tvEmptyList.isVisible =
                (!(loadState.refresh is LoadState.Loading) && articlesAdapter?.itemCount == 0)
                        || loadState.source.refresh is LoadState.Error

            (loadState.source.append as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error)
                ?.let { presenter.handleLoadError(it) }
        }
        // The footer adapter shows the append load state below the articles.
        binding.allArticlesList.adapter = articlesAdapter?.withLoadStateFooter(LoadStateFooterAdapter())
    }

    private fun initResultListener() {
        // Active only while the view lifecycle is at least started; the result comes through the
        // parent fragment manager.
        parentFragmentManager.setFragmentResultListener(
            getString(R.string.category_request_key),
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getString(getString(R.string.category_title_key)) == getString(R.string.category_all_posts)) {
                // The "all posts" title clears the filter; otherwise the bundle's id and title,
                // either possibly null, form the filter.
                presenter.loadArticles()
            } else
                presenter.loadArticles(
                    ContentFilter(
                        bundle.getString(getString(R.string.category_id_key)),
                        bundle.getString(getString(R.string.category_title_key))
                    )
                )
        }
    }

    override fun disableCategories() {
        toolbarBinding?.text?.disableView()
    }

    override fun hideCategoriesLoading() {
        toolbarBinding?.text?.enableView()
    }

    /**
     * Loading and empty states both disable the button; only hideCategoriesLoading enables it
     * again.
     */
    override fun showCategoriesLoading() = disableCategories()

    override fun showCategoriesEmpty() = disableCategories()

    override fun refreshArticles() {
        articlesJob?.cancel()
        // Runs on the fragment's scope, not the view's, on a background dispatcher; a null
        // pagingData ends the job at once, and collectLatest drops an unfinished submit when new
        // data arrives.
        articlesJob = lifecycleScope.launch(Dispatchers.Default) {
            presenter.pagingData?.collectLatest { articlesAdapter?.submitData(it) }
        }
    }

    override fun showCategoryError(defaultTitle: String?) {
        // Falls back to the "all posts" label when no title is given.
        toolbarBinding?.text?.text = defaultTitle ?: getString(R.string.category_all_posts)
    }

    override fun showNetworkError() {
        binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
    }

    override fun showUnhandledError() {
        binding.root.showErrorSnackbarRes(R.string.something_wrong)
    }

    override fun showParsedError(parsedError: String) {
        binding.root.showErrorSnackbar(parsedError)
    }

    override fun onDestroy() {
        // The job belongs to the fragment scope, so it is cancelled here rather than with the
        // view.
        articlesJob?.cancel()
        articlesJob = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initToolbar must run first, since the category callbacks depend on the toolbar binding.
        initToolbar()
        initAdapter()
        initResultListener()
    }

    override fun isEnabled(): Boolean
        {
            // Each query also makes the status bar transparent, and the result is always false.
            activity?.setStatusBarColorRes(R.color.transparent)
            return false
        }

    companion object {

        fun newInstance() = ArticlesFragment()

    }

}
