package app.vehicle

import m.m_2
import m.o_2

/**
 * Builds Data2 from a response reader by delegating to Data2.fromResponse. The mutation's a()
 * returns this mapper.
 */
class DataFieldMapper : m_2<AndroidAccountSignInV1Mutation.Data2> {
    override fun a(responseReader: o_2): AndroidAccountSignInV1Mutation.Data2 {
        return AndroidAccountSignInV1Mutation.Data2.fromResponse(
            reader = responseReader
        )
    }
}
