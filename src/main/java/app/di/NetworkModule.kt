/*
 * Builds the network stack for Kodein: it imports httpModule's bindings, then creates one shared
 * Gson, one Retrofit and one GraphQL client. Each client is wired to an OkHttpClient tagged "rest"
 * or "graphql" and to a base URL that PreferencesStore.serverUrl derives from the given address.
 * ParkingApi is built from the shared Retrofit.
 */
package app.di

import app.parking.api.ParkingApi
import app.parking.data.PreferencesStore
import app.parking.data.serverUrl
import com.apollographql.apollo.ApolloClient as ApiClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Modifier

fun networkModule() = DI.Module("netModule") {
    import(httpModule())
    bind<Gson>() with singleton { provideGson() }
    bind<Retrofit>() with singleton {
        // The untagged instance() resolves to the Gson singleton above, and the tagged one to the
        // "rest" OkHttpClient, by parameter type.
        provideRetrofit(instance(tag = "rest"), instance(), instance<PreferencesStore>().serverUrl("https://api.service.example/"))
    }
    bind<ApiClient>(tag = "premium_api") with singleton {
        provideGraphQlClient(instance<OkHttpClient>(tag = "graphql"), instance<PreferencesStore>().serverUrl("https://api.service.example/graphql"))
    }
    bind<ParkingApi>() with provider {
        // With provider, create runs on every retrieval and returns a new proxy, while Retrofit
        // itself stays shared.
        instance<Retrofit>().create(ParkingApi::class.java)
    }
}

private fun provideGraphQlClient(okHttpClient: OkHttpClient, serverUrl: String): ApiClient =
    ApiClient.builder()
        .serverUrl(serverUrl)
        .okHttpClient(okHttpClient)
        .build()

/**
 * Transient and static fields are excluded; Kotlin val properties (final fields) are written and
 * read. Dates carry a space before the zone offset.
 */
private fun provideGson(): Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss Z")
    .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
    .create()

/**
 * The RxJava 3 adapter lets ParkingApi methods return Rx types, and the Gson converter applies the
 * date format and field exclusions from provideGson.
 */
private fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson, baseUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()
