/*
 * Shows a list of categories that CategoriesPresenter supplies and returns the one the user picks
 * to the parent screen. The presenter drives the view callbacks: showCategories fills the adapter,
 * hideCategories and hideShimmer hide the shimmer placeholder, and the three error callbacks show
 * snackbars on the root view. A tap publishes the category's id and title as a fragment result on
 * the parent fragment manager and then goes back. The adapter exists only after onViewCreated, so
 * categories delivered earlier are dropped by the safe call in showCategories.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.adapters.CategoryAdapter
import app.base.BaseFragment
import app.extensions.hideView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.mvp.provideMoxyPresenter as delegate
import app.parking.view.CategoriesView3
import app.util.setStatusBarColorRes
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.content.Category
import io.brasazo.premiumparking.databinding.FragmentCategoriesBinding
import io.brasazo.premiumparking.mvp.presenters.CategoriesPresenter

class CategoriesFragment : BaseFragment(R.layout.fragment_categories), CategoriesView3 {

   companion object {
      fun newInstance(): CategoriesFragment = CategoriesFragment()
   }

   private val presenter by delegate<CategoriesPresenter>()
   private val binding by viewBinding<FragmentCategoriesBinding>()
   /**
    * Stays null until setupAdapter runs in onViewCreated, so adapter?.submitList does nothing
    * before then.
    */
   private var adapter: CategoryAdapter? = null

   private fun setupAdapter() {
      // The request key and bundle keys are read from string resources, so a listener on the
      // parent fragment manager must use the same resources to receive the id and title.
      adapter = CategoryAdapter { category ->
         parentFragmentManager.setFragmentResult(
            getString(R.string.category_request_key), bundleOf(
               getString(R.string.category_id_key) to category.id,
               getString(R.string.category_title_key) to category.title
            )
         )
         // Going back only after setFragmentResult means the result is already stored when the
         // previous screen resumes.
         activity?.onBackPressed()
      }
      binding.categoriesList.adapter = adapter
   }

   private fun initToolbar() {
      // The status bar is recoloured each time the view is created.
      activity?.run { setStatusBarColorRes(R.color.primary_red_dark) }
      binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      initToolbar()
      setupAdapter()
   }

   override fun showNetworkError() {
      binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
   }

   override fun showParsedError(parsedError: String) {
      binding.root.showErrorSnackbar(parsedError)
   }

   override fun showUnhandledError() {
      binding.root.showErrorSnackbarRes(R.string.something_wrong)
   }

   override fun hideCategories() {
      binding.shimmerCategories.hideView()
   }

   /**
    * Both callbacks hide only the shimmer view and leave the list itself untouched.
    */
   override fun hideShimmer() = hideCategories()

   override fun showCategories(categories: MutableList<Category>) {
      adapter?.submitList(categories)
   }
}
