package app.di

import app.parking.ArticleLoader
import app.parking.data.ContentRepository
import app.parking.data.LocationRepository
import app.parking.data.StringResources
import app.parking2.LocationProvider2
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

/**
 * Builds an ArticleLoader from four lookups. Arity 1 matches the lone context argument of invoke.
 */
internal class SessionBinding public constructor() :
    Lambda<ArticleLoader>(1),
    Function1<m_2, ArticleLoader> {
    /**
     * Lookups follow the argument order, SessionRefA through SessionRefD. Each Ref is paired with
     * the class literal of the same type.
     */
    override fun invoke(context: m_2): ArticleLoader = ArticleLoader(
        contentRepository =
            context.b()
                .d(d(r_2.e(SessionRefA().superType), ContentRepository::class.java),
                null),
        locationRepository =
            context.b()
                .d(d(r_2.e(SessionRefB().superType), LocationRepository::class.java),
                    null),
        locationProvider =
            context.b()
                .d(d(r_2.e(SessionRefC().superType), LocationProvider2::class.java),
                    null),
        stringResources =
            context.b()
                .d(d(r_2.e(SessionRefD().superType), StringResources::class.java),
                    null),
    )

    public companion object {
        public val instance: SessionBinding = SessionBinding()
    }
}
