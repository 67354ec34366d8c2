package app.di

import app.parking.data.PreferencesStore
import app.parking.data.serverUrl
import com.apollographql.apollo.ApolloClient
import com.contentful.java.cda.CDAClient
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * The Contentful clients the content repository reads articles and categories with: the Java SDK's
 * CDAClient and an Apollo client for Contentful's GraphQL API (tag "contentful"). Both honour the
 * server address setting (PreferencesStore.serverUrl), as the premium API clients do.
 */
object ContentfulSetup {
    private const val SPACE_ID = "YOUR_CONTENTFUL_SPACE_ID"
    private const val ACCESS_TOKEN = "YOUR_CONTENTFUL_ACCESS_TOKEN"
    private const val ENVIRONMENT = "master"
    private const val CDA_URL = "https://cdn.contentful.com/"
    private const val GRAPHQL_URL =
        "https://graphql.contentful.com/content/v1/spaces/$SPACE_ID/environments/$ENVIRONMENT"

    @JvmStatic
    fun createModule(): DI.Module = DI.Module(name = "contentfulModule") {
        bind<CDAClient>() with singleton {
            CDAClient.builder()
                .setSpace(SPACE_ID)
                .setToken(ACCESS_TOKEN)
                .setEnvironment(ENVIRONMENT)
                .setEndpoint(instance<PreferencesStore>().serverUrl(CDA_URL))
                .build()
        }
        // Contentful's GraphQL API takes the delivery token as a bearer token.
        bind<ApolloClient>(tag = "contentful") with singleton {
            ApolloClient.builder()
                .serverUrl(instance<PreferencesStore>().serverUrl(GRAPHQL_URL))
                .okHttpClient(
                    OkHttpClient.Builder()
                        .addInterceptor { chain ->
                            chain.proceed(
                                chain.request().newBuilder()
                                    .header("Authorization", "Bearer $ACCESS_TOKEN")
                                    .build()
                            )
                        }
                        .build()
                )
                .build()
        }
    }
}
