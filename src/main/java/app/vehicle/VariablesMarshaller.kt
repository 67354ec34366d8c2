package app.vehicle

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the same variables as the mutation's valueMap(), in the same order.
 */
class VariablesMarshaller(
    private val mutation: AndroidAccountSignInV1Mutation
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("login", mutation.login)
        writer.writeString("password", mutation.password)

        // socialId is only written when it was explicitly given
        if (mutation.socialId.defined) {
            writer.writeString("socialId", mutation.socialId.value)
        }
    }
}
