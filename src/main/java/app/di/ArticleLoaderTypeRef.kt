/*
 * Captures ArticleLoader as a type token whose generic argument survives erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ArticleLoader
import org.kodein.type.TypeReference

class ArticleLoaderTypeRef : TypeReference<ArticleLoader>()
