/*
 * Loads the category list when the first view attaches and keeps it in memory. The list is shown
 * again whenever selectCategory changes the selection, with the selected category moved to the
 * front. close leaves the screen through the router.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.ArticleLoader
import app.parking.view.CategoriesView3
import io.brasazo.premiumparking.api.models.content.Category
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import ru.terrakok.cicerone.Router

/**
 * The help-center categories to filter the articles by, the selected one first.
 */
class CategoryFilterPresenter(
    private val articleModel: ArticleLoader,
    private val router: Router,
    private var selectedCategory: String?
) : RxBasePresenter<CategoriesView3>() {

    /**
     * Stays empty until the load succeeds, and it also stays empty after an error, so rendering
     * before then only hides the list.
     */
    private var categories: List<Category> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The shimmer is hidden after either success or error.
        addDisposable(compositeDisposable, articleModel.getCategories()
            .doAfterTerminate { viewState.hideShimmer() }
            .subscribeBy(
                onSuccess = {
                    categories = it
                    showCategories()
                },
                onError = { handleError(it) }
            ))
    }

    val selected: String? get() = selectedCategory

    fun selectCategory(categoryId: String?) {
        selectedCategory = categoryId
        showCategories()
    }

    fun close() {
        router.exit()
    }

    /**
     * The sort is stable and uses a Boolean key where true ranks above false, so [a, b, c] with b
     * selected becomes [b, a, c]. An id that matches no category leaves the order unchanged.
     */
    private fun showCategories() {
        if (categories.isEmpty()) viewState.hideCategories()
        else viewState.showCategories(categories.sortedByDescending { it.id == selectedCategory }.toMutableList())
    }
}
