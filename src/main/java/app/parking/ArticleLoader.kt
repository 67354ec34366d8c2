/*
 * Loads articles, paged article lists, categories and locations related to an article by wrapping
 * the content, location and string repositories. getArticleLocations is the only multi-step path.
 * It picks a search origin from the article's own coordinates, or else from the provider's last
 * known location. It then passes that origin, the article's location list and a fixed 5 to the
 * location repository.
 */
package app.parking

import android.location.Location
import androidx.paging.PagingData
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.parking.data.ContentRepository
import app.parking.data.LocationRepository
import app.parking.data.StringResources
import app.parking2.LocationProvider2
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ContentFilter
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.models.content.Category
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

class ArticleLoader(
    private val blogPostRepository: ContentRepository,
    private val locationRepository: LocationRepository,
    private val geoLocationInteractor: LocationProvider2,
    private val resourceRepository: StringResources
) {
    fun getArticle(id: String): Single<Article> {
        return blogPostRepository.getArticle(id)
            .singleIoToMainThread()
    }

    fun getArticleLocations(article: Article): Single<List<io.brasazo.premiumparking.api.room.entity.Location>> {
        // Both coordinates must be present; if only one is set, the device's last location is used
        // instead.
        return if (article.latitude != null && article.longitude != null) {
            Single.just(createGeoLocation(
                latitude = article.latitude!!.toDouble(),
                longitude = article.longitude!!.toDouble()))
        } else {
            geoLocationInteractor.getLastLocation()
        }
            .onErrorReturn { createGeoLocation(latitude = 0.0, longitude = 0.0) }
            .observeSingleOnIo()
            .flatMap { geoLocation ->
                locationRepository.searchLocations(
                    article.locations,
                    geoLocation.latitude,
                    geoLocation.longitude,
                    5
                )
            }.singleIoToMainThread()
    }


    /**
     * Hands back the repository pager's flow as is, with no thread switching applied here.
     */
    fun getArticlesPage(contentFilter: ContentFilter): Flow<PagingData<Article>> {
        return blogPostRepository.getPagedArticles(contentFilter).flow
    }

    /**
     * germId defaults to 100 and is passed straight to the repository.
     */
    fun getCategories(germId: Int = 100): Single<List<Category>> {
        return blogPostRepository.getCategories(germId)
            .map { categories ->
                val mutableCategories = ArrayList(categories)
                // Copying into an ArrayList lets an "all posts" entry with an empty id go first,
                // so repository result [A, B] becomes [All, A, B].
                mutableCategories.add(0, Category("", resourceRepository.getString(R.string.category_all_posts)))
                mutableCategories.toList()
            }
            .singleIoToMainThread()
    }

    /**
     * Longitude comes before latitude, so call sites name both arguments; positional calls would
     * swap them.
     */
    private fun createGeoLocation(
        longitude: Double = 0.0,
        latitude: Double = 0.0,
    ): Location {
        return Location("").apply {
            this.longitude = longitude
            this.latitude = latitude
        }
    }
}
