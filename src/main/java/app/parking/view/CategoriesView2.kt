/*
 * Category list view contract; the interface-wide OneExecution means each call reaches one view
 * once, and nothing, including the shown list, is replayed after recreation.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.content.Category

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CategoriesView2 : BaseErrorView {

    fun showCategoriesLoading()

    fun hideCategoriesLoading()

    fun showCategories(categories: List<Category>, hasAll: Boolean)

    fun showCategoriesEmpty()

    fun showCategoryError(error: String?)

    @OneExecution
    fun disableCategories()

    @OneExecution
    fun refreshArticles()
}
