package app.di

import app.graphql.ApiClient
import app.parking.api.Api
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Modifier

fun networkModule() = DI.Module("netModule") {
    import(httpModule())
    bind<Gson>() with singleton { provideGson() }
    // REST and GraphQL use differently tagged OkHttpClient instances.
    bind<Retrofit>() with singleton {
        provideRetrofit(instance(tag = "rest"), instance())
    }
    bind<ApiClient>(tag = "premium_api") with singleton {
        provideGraphQlClient(instance<OkHttpClient>(tag = "graphql"))
    }
    bind<Api>() with provider {
        instance<Retrofit>().create(Api::class.java)
    }
}

private fun provideGraphQlClient(okHttpClient: OkHttpClient): ApiClient =
    ApiClient.builder()
        .serverUrl("https://api.service.example/graphql")
        .okHttpClient(okHttpClient)
        .build()

/**
 * Kotlin val properties compile to final fields, and final, transient and static fields are
 * excluded, so Gson neither writes nor reads them. Dates carry a space before the zone offset.
 */
private fun provideGson(): Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss Z")
    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
    .create()

private fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
    Retrofit.Builder()
        .baseUrl("https://api.service.example/")
        .addCallAdapterFactory(wh.g.d())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()
