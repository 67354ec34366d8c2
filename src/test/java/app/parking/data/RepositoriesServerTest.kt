/*
 * Runs the repositories as App.di wires them against a ParkingServer started for each test
 * instance. The server URL is written to the app's default preferences before any repository is
 * resolved. The main-thread scheduler becomes trampoline, so chains that observe on the main
 * thread finish inside blockingGet. The tests cover query mapping, sign-in with a single token
 * refresh, GraphQL errors, and rate groups stored per location.
 */
package app.parking.data

import analytics.PreferenceStore
import android.content.Context
import org.robolectric.RuntimeEnvironment
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.mvp.common.GraphqlException
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import parkingserver.ParkingServer

/**
 * The repositories as the app's DI container joins them (App.di: Retrofit, ApolloClient, the two
 * OkHttp clients with their interceptors and authenticator), against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesServerTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server; tearDown stops
     * it.
     */
    private val server = ParkingServer().start()
    private lateinit var app: App

    @Before
    fun setUp() {
        // Work sent to the Android main thread now runs inline on the test thread instead of
        // waiting on the main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        app = RuntimeEnvironment.getApplication() as App
        // The one setting, before the container first makes Retrofit/ApolloClient.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString(SERVER_URL, server.baseUrl).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        // This restores the default main-thread scheduler so later test classes are not affected.
        RxAndroidPlugins.reset()
    }

    /**
     * The instance is resolved untagged, by the reified type alone.
     */
    private inline fun <reified T : Any> repository(): T = app.di.direct.instance()

    @Test
    fun aQueryReturnsMappedModels() {
        val markets = repository<MarketDao>().getAllMarkets().blockingGet()

        assertEquals(listOf("Chicago", "Miami", "New York"), markets.map { it.name }.sorted())
    }

    @Test
    fun aMutationSignsInAndAnExpiredTokenIsRefreshedOnceAndRetried() {
        val auth = repository<ProfileService>()
        auth.loginWithPassword("ann@example.com", "Secret-123").blockingGet()
        val profile = auth.signIn("ann@example.com", "Secret-123").blockingGet()
        assertEquals("ann@example.com", profile.email)
        // This is the token issued at sign-in; after expireAccessTokens the server refuses it.
        val firstToken = PreferenceStore.instance.accessToken

        server.expireAccessTokens()
        // getProfile must refresh the token and repeat the call: the same profile comes back under
        // a new access token.
        val again = repository<ProfileRepository>().getProfile().blockingGet()

        assertEquals(profile.profileID, again.profileID)
        assertNotEquals(firstToken, PreferenceStore.instance.accessToken)
    }

    @Test
    fun aServerErrorReachesTheCallerAsGraphqlException() {
        val error = runCatching { repository<ProfileService>().fetchLoginInfo("nobody@example.com").blockingGet() }
            .exceptionOrNull()

        assertTrue(error is GraphqlException)
        // The server's error code reaches the caller as errorCode.
        assertEquals(422, (error as GraphqlException).errorCode)
    }

    @Test
    fun rateGroupsFetchedForALocationLeaveThoseStoredForAnother() {
        val rateGroups = repository<RateGroupRepository>()
        // Fetching for location 102 after 101 must not replace the rows stored for 101, which
        // observeRateGroups then reads back from storage.
        rateGroups.getRateGroups(101).blockingGet()
        rateGroups.getRateGroups(102).blockingGet()

        assertEquals(listOf("Standard", "Oversized vehicle"), rateGroups.observeRateGroups(101).blockingGet().map { it.name })
        assertEquals(listOf("Standard"), rateGroups.observeRateGroups(102).blockingGet().map { it.name })
    }
}
