package io.brasazo.premiumparking.mvp.common

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * Sorts a failure into one of three kinds and calls its handler: no connection
 * ([handleNetworkError]), an error the server explained ([handleParsedError] with its message),
 * or anything else ([handleUnhandledError]).
 */
abstract class ErrorConsumer : Consumer<Throwable> {

    abstract fun handleNetworkError()

    abstract fun handleParsedError(parsedError: String)

    abstract fun handleUnhandledError()

    override fun accept(throwable: Throwable) {
        if (throwable is IOException || throwable is ApolloNetworkException) {
            handleNetworkError()
            return
        }
        val parsed = parseError(throwable)
        if (parsed.isNullOrBlank()) handleUnhandledError() else handleParsedError(parsed)
    }

    /** The message the server gave for this failure, or null when it gave none. */
    protected open fun parseError(throwable: Throwable): String? = when (throwable) {
        is GraphqlException -> throwable.message
        is HttpException -> throwable.response()?.errorBody()?.string()?.let(::messageOf)
        is ApolloHttpException -> throwable.rawResponse()?.body?.string()?.let(::messageOf)
        else -> null
    }

    /** `{"message": m}`, `{"error": m | {"message": m}}` or `{"errors": [m | {"message": m}, ...]}`. */
    private fun messageOf(body: String): String? = try {
        val json = JSONObject(body)
        json.optString("message").ifBlank { null }
            ?: messageOf(json.opt("error"))
            ?: (json.opt("errors") as? JSONArray)?.let { if (it.length() > 0) messageOf(it.get(0)) else null }
    } catch (e: Exception) {
        null
    }

    private fun messageOf(value: Any?): String? = when (value) {
        is String -> value.ifBlank { null }
        is JSONObject -> value.optString("message").ifBlank { null }
        else -> null
    }
}
