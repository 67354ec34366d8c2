/*
 * Checks how ErrorConsumer sorts a thrown failure into one of its three handlers. Each case is
 * passed to accept on a throwaway subclass whose handlers write a label into a local string, and
 * the test compares that label.
 */
package io.brasazo.premiumparking.mvp.common

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** Every screen sorts a failed request into offline / the server's message / something went wrong. */
@RunWith(RobolectricTestRunner::class)
class ErrorConsumerTest {

    /**
     * Each override replaces shown, so the returned string names the last handler that accept
     * called; it stays empty if none is called.
     */
    private fun sort(error: Throwable): String {
        var shown = ""
        object : ErrorConsumer() {
            override fun handleNetworkError() { shown = "offline" }
            override fun handleParsedError(parsedError: String) { shown = parsedError }
            override fun handleUnhandledError() { shown = "unhandled" }
        }.accept(error)
        return shown
    }

    /**
     * Wraps the body in a Retrofit HttpException with status 422 and a JSON media type, even when
     * the body is not JSON.
     */
    private fun http(body: String) =
        HttpException(Response.error<Any>(422, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun sortsFailuresAsTheScreensShowThem() {
        assertEquals("offline", sort(UnknownHostException("api")))
        assertEquals("Card declined", sort(http("""{"message":"Card declined"}""")))
        assertEquals("Plate is taken", sort(http("""{"errors":[{"message":"Plate is taken"}]}""")))
        assertEquals("Phone already used", sort(GraphqlException("Phone already used", 422)))
        // An HTML body, which fits neither JSON shape above, falls through to the unhandled case.
        assertEquals("unhandled", sort(http("<html>Bad gateway</html>")))
        assertEquals("unhandled", sort(IllegalStateException()))
    }
}
