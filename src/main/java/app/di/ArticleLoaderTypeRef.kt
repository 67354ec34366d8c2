package app.di

import app.parking.ArticleLoader
import sh.TypeReference

/**
 * ArticleLoader is the registered type; a named subclass keeps the type argument through erasure.
 */
class ArticleLoaderTypeRef : TypeReference<ArticleLoader>()
