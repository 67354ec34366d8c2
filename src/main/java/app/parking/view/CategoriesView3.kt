/*
 * Contract for a category list. The interface annotation makes every method one-shot unless it
 * says otherwise, and only hideShimmer is kept and replayed.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import io.brasazo.premiumparking.api.models.content.Category
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CategoriesView3: BaseErrorView {

    fun showCategories(categories: MutableList<Category>)
    fun hideCategories()

    @AddToEndSingle
    fun hideShimmer()
}
