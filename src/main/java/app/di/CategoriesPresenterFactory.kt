/*
 * Produces a CategoriesPresenter. Its only dependency is the ArticleLoader, which is looked up
 * from the Kodein direct context on each call.
 */
package app.di

import app.parking.ArticleLoader
import io.brasazo.premiumparking.mvp.presenters.CategoriesPresenter
import org.kodein.di.DirectDI as BindingContext
import org.kodein.di.instance

internal object CategoriesPresenterFactory :
    Function1<BindingContext, CategoriesPresenter> {
  override fun invoke(bindProvider: BindingContext): CategoriesPresenter =
      CategoriesPresenter(
          articleModel = bindProvider.instance<ArticleLoader>())
}
