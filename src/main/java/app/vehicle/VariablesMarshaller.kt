package app.vehicle

import m.f_2
import m.g

/**
 * Writes the same variables as the mutation's c(), in the same order.
 */
class VariablesMarshaller(
    private val mutation: AndroidAccountSignInV1Mutation
) : f_2 {
    override fun a(writer: g) {
        writer.a("login", mutation.login)
        writer.a("password", mutation.password)

        // socialId is only written when it was explicitly given
        if (mutation.socialId.b) {
            writer.a("socialId", mutation.socialId.a)
        }
    }
}
