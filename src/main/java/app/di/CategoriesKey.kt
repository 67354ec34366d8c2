package app.di

import app.parking.ArticleLoader
import types.TypeReference

/**
 * Captures ArticleLoader for the model argument of CategoriesPresenterFactory.
 */
class CategoriesKey : TypeReference<ArticleLoader>()
