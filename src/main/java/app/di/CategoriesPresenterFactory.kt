package app.di

import app.parking.ArticleLoader
import functions.Function1
import io.brasazo.premiumparking.mvp.presenters.CategoriesPresenter
import bindings.BindingContext
import types.DependencyKey
import types.TypeUtils

/**
 * Builds a CategoriesPresenter per call from one untagged ArticleLoader lookup.
 */
internal object CategoriesPresenterFactory :
    Function1<BindingContext, CategoriesPresenter> {
  override fun invoke(bindProvider: BindingContext): CategoriesPresenter =
      CategoriesPresenter(
          model = bindProvider.direct().instance(DependencyKey(TypeUtils.typeToken(CategoriesKey().superType),
              ArticleLoader::class.java), null))
}
