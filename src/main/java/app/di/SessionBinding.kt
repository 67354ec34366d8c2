/*
 * Provider function for ArticleLoader: invoke resolves four dependencies from the DirectDI context
 * and builds a new loader per call, while the companion holds one shared binding object.
 */
package app.di

import app.parking.ArticleLoader
import app.parking.data.ContentRepository
import app.parking.data.LocationRepository
import app.parking.data.StringResources
import app.parking2.LocationProvider2
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class SessionBinding public constructor() :
    Lambda<ArticleLoader>(1),
    Function1<m_2, ArticleLoader> {
    /**
     * ContentRepository fills blogPostRepository and LocationProvider2 fills
     * geoLocationInteractor; lookups run in the written order.
     */
    override fun invoke(context: m_2): ArticleLoader = ArticleLoader(
        blogPostRepository =
            context.instance<ContentRepository>(),
        locationRepository =
            context.instance<LocationRepository>(),
        geoLocationInteractor =
            context.instance<LocationProvider2>(),
        resourceRepository =
            context.instance<StringResources>(),
    )

    public companion object {
        public val instance: SessionBinding = SessionBinding()
    }
}
