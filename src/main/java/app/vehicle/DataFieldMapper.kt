package app.vehicle

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds Data2 from a response reader by delegating to Data2.fromResponse. The mutation's responseFieldMapper()
 * returns this mapper.
 */
class DataFieldMapper : ResponseFieldMapper<AndroidAccountSignInV1Mutation.Data2> {
    override fun map(responseReader: ResponseReader): AndroidAccountSignInV1Mutation.Data2 {
        return AndroidAccountSignInV1Mutation.Data2.fromResponse(
            reader = responseReader
        )
    }
}
