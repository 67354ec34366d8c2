package app.extensions

import com.apollographql.apollo.api.Response
import io.brasazo.premiumparking.mvp.common.GraphqlException
import io.reactivex.rxjava3.core.Single

// Unwraps the data of a GraphQL response, throwing [GraphqlException] for the first server error
// or for missing data.
internal fun <T> Single<Response<T>>.unwrapGraphqlData(): Single<T> = map { response ->
    val error = response.errors()?.firstOrNull()
    if (error != null) {
        // The status comes from a nested "extensions" map inside the error's extensions. A status
        // that is missing or not a number becomes null.
        val status = (error.customAttributes()["extensions"] as? Map<*, *>)
            ?.get("status")
            ?.let { (it as? Number)?.toInt() }
        throw GraphqlException(error.message, status)
    }
    // Only the first error is reported. A response with no errors and null data also throws.
    response.data() ?: throw GraphqlException("Empty data")
}
