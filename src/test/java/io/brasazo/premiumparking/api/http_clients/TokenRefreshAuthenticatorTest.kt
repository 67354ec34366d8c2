/*
 * Each test queues MockWebServer responses in order and then checks the requests the server
 * received. The REST client's AuthorizationInterceptor adds the bearer token only when a request
 * carries NEED_AUTH. On a 401, TokenRefreshAuthenticator refreshes through ParkingApi with PUT
 * /v1/tokens, stores the new pair and repeats the request once. The GraphQL client adds the token
 * to every request, and GraphqlTokenInterceptor uses the same authenticator when a 200 answer
 * lists status 401 in its errors.
 */
package io.brasazo.premiumparking.api.http_clients

import analytics.PreferenceStore
import android.app.Application
import android.content.Context
import app.parking.api.ParkingApi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The REST client's auth chain (AuthorizationInterceptor + TokenRefreshAuthenticator, refresh
 * through ParkingApi.refreshAccessToken) against a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshAuthenticatorTest {

    /**
     * The refresh API and both clients share one server, so its request log records the whole
     * exchange in order.
     */
    private val server = MockWebServer()
    private lateinit var store: PreferenceStore
    private lateinit var client: OkHttpClient
    private lateinit var graphqlClient: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        // @Config swaps in a plain Application, so App's container never starts. The store here
        // uses its own preferences file.
        store = PreferenceStore(context.getSharedPreferences("test_preferences", Context.MODE_PRIVATE))
        // The request goes out with "expired", and the refresh sends "refresh-1".
        store.accessToken = "expired"
        store.refreshToken = "refresh-1"
        // ParkingApi runs on a bare OkHttpClient, so the refresh call itself passes through no
        // interceptor or authenticator.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient()).build().create(ParkingApi::class.java)
        // Store and API are passed as providers, so the authenticator reads them when it needs
        // them.
        val authenticator = TokenRefreshAuthenticator({ store }, { api })
        client = OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor { store })
            .authenticator(authenticator)
            .build()
        graphqlClient = OkHttpClient.Builder()
            .addInterceptor(AuthorizationAllRequestInterceptor { store })
            .addInterceptor(GraphqlTokenInterceptor(authenticator))
            .authenticator(authenticator)
            .build()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The NEED_AUTH header marks the request for AuthorizationInterceptor.
     */
    private fun callParkings() = client.newCall(
        Request.Builder().url(server.url("/v1/parkings")).header(NEED_AUTH, "true").build()
    ).execute()

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestRepeated() {
        // Responses are consumed in order: the 401 for the first call, the refresh answer, then
        // the repeated call.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access":"fresh","refresh":"refresh-2"}"""))
        server.enqueue(MockResponse().setBody("""{"parkings":[]}"""))

        val response = callParkings()

        assertEquals(200, response.code)
        // The first request carries the stale token, the refresh sends the refresh token, the
        // repeat carries the new token, and both new tokens are stored.
        assertEquals("Bearer expired", server.takeRequest().getHeader(AUTHORIZATION))
        val refresh = server.takeRequest()
        assertEquals("PUT /v1/tokens HTTP/1.1", refresh.requestLine)
        assertEquals("refresh-1", refresh.getHeader("Refresh-Token"))
        assertEquals("Bearer fresh", server.takeRequest().getHeader(AUTHORIZATION))
        assertEquals("fresh", store.accessToken)
        assertEquals("refresh-2", store.refreshToken)
    }

    @Test
    fun aSecondUnauthorizedOrARefusedRefreshReachesTheCaller() {
        // Round one: 401, a successful refresh, then 401 on the repeat. The caller gets 401 after
        // three requests, with no second refresh.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access":"fresh","refresh":"refresh-2"}"""))
        server.enqueue(MockResponse().setResponseCode(401))
        assertEquals(401, callParkings().code)
        assertEquals(3, server.requestCount)

        // Round two: a 401 and then a refused refresh give the caller 401 after two more requests,
        // and the token stored in round one stays.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401))
        assertEquals(401, callParkings().code)
        assertEquals(5, server.requestCount)
        assertEquals("fresh", store.accessToken)
    }

    @Test
    fun requestsWithoutTheAuthMarkerCarryNoTokenAndAreNotRefreshed() {
        // With no NEED_AUTH marker there is no Authorization header, and the 401 passes straight
        // to the caller after one request.
        server.enqueue(MockResponse().setResponseCode(401))

        val response = client.newCall(Request.Builder().url(server.url("/v1/markets/1")).build()).execute()

        assertEquals(401, response.code)
        assertNull(server.takeRequest().getHeader(AUTHORIZATION))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun graphqlAnswerWithStatus401InItsErrorsIsRefreshedAndRepeated() {
        // The HTTP status is 200; only the status 401 in the errors' extensions marks the token as
        // expired.
        server.enqueue(MockResponse().setBody("""{"data":null,"errors":[{"message":"expired","extensions":{"status":401}}]}"""))
        server.enqueue(MockResponse().setBody("""{"access":"fresh","refresh":"refresh-2"}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"me":null}}"""))

        val response = graphqlClient.newCall(
            Request.Builder().url(server.url("/graphql")).post("{}".toRequestBody()).build()
        ).execute()

        // The caller sees only the body of the repeated request, never the error answer.
        assertEquals("""{"data":{"me":null}}""", response.body!!.string())
        assertEquals("Bearer expired", server.takeRequest().getHeader(AUTHORIZATION))
        assertEquals("/v1/tokens", server.takeRequest().path)
        assertEquals("Bearer fresh", server.takeRequest().getHeader(AUTHORIZATION))
    }
}
