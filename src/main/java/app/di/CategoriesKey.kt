/*
 * Type token for ArticleLoader, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ArticleLoader
import org.kodein.type.TypeReference

class CategoriesKey : TypeReference<ArticleLoader>()
