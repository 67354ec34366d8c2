/*
 * Describes a GraphQL sign-up mutation that sends a login and password and reads back the result
 * through shared fragments. The two credentials become the operation's variables, and
 * `composeRequestBody` passes the operation to Apollo's composer. Parsing runs from
 * `responseFieldMapper` to `SignUpMutationData.map`, then to `SignUp.map`, which reads
 * `__typename` and then hands the same reader to `Fragments.map` and on to
 * `SignUpGqlFragment.parse`. Marshalling runs the opposite way: `SignUpMutationData` writes the
 * `sign_up` object, whose marshaller writes `__typename` and then the fragment's fields into the
 * same writer.
 */
package app.vehicle

import java.io.IOException
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedMutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import parking.SignUpGqlFragment
import okio.ByteString

/**
 * Only `login` and `password` take part in the data class's generated `equals`, `hashCode` and
 * `copy`.
 */
data class SignUpMutation(val login: String, val password: String) : GeneratedMutation<SignUpMutation.SignUpMutationData, SignUpMutation.SignUpMutationData, Operation.Variables>  {

    override fun operationId(): String {
        // This is a constant that is the same for every instance, whatever credentials it holds.
        return "def823dd8843b698b7594ad8d02e146f0e584d149bb30ff1d1583963b77e4bd2"
    }

    override fun queryDocument(): String {
        return QUERY
    }

    // Builds the HTTP body for this operation (optionally persisted / with the query document)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The data type and the wrapped type are the same class, so the value, or null, is returned as
     * is.
     */
    override fun wrapData(data: SignUpMutationData?): SignUpMutationData? {
        return data
    }

    override fun variables(): Operation.Variables {
        return this.variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun toString(): String {
        return "AndroidSignUpV1Mutation(login=$login, password=$password)"
    }

    /**
     * This is transient, and because it is declared in the body, it is excluded from the data
     * class's generated members.
     */
    @Transient
    private val variables: Operation.Variables
    init {
        // This is created once per instance; it reads the immutable `login` and `password` from
        // the enclosing object.
        this.variables = object : Operation.Variables() {

            override fun marshaller(): InputFieldMarshaller {
                return object: InputFieldMarshaller {
                    @Throws(IOException::class)
                    override fun marshal(writer: InputFieldWriter) {
                        // The keys must equal `$login` and `$password` in `QUERY`, and they are
                        // written in that order.
                        writer.writeString("login", login)
                        writer.writeString("password", password)
                    }
                }
            }
            override fun valueMap(): Map<String, Any> {
                // This mirrors `marshal`; for example, a login of "a" and a password of "b" give
                // two entries, login to "a" and password to "b".
                val result = mutableMapOf<String, Any>()
                result["login"] = login
                result["password"] = password
                return result
            }
        }
    }

    /**
     * Each call returns a new mapper that only delegates to `SignUpMutationData.map`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<SignUpMutationData> =
        object : ResponseFieldMapper<SignUpMutationData> {
            override fun map(responseReader: ResponseReader): SignUpMutationData {
                return SignUpMutationData.map(responseReader)
            }
        }

    data class SignUpMutationData(val sign_up: SignUp) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // `SignUp`'s marshaller writes `__typename` and then the fragment fields, so
                    // they land inside the `sign_up` object.
                    writer.writeObject(SELECTIONS[0], sign_up.getMarshaller())
                }
            }
        }

        override fun toString(): String {
            return "Data(sign_up=$sign_up)"
        }

        companion object {
            private val SELECTIONS = arrayOf(
                ResponseField.forObject(
                    "sign_up", "sign_up", mapOf<String, Any>("generate_jwt_token" to "true",
                    "login" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "login"
                ),
                    "password" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "password"
                ),
                    "source" to "ANDROID"),
                    false,
                    null
                    )
            )

            fun map(reader: ResponseReader): SignUpMutationData {
                // A missing or null `sign_up` object makes `!!` throw a `NullPointerException`.
                return SignUpMutationData(
                    reader.readObject(SELECTIONS[0]) { reader1 ->

                        SignUp.map(reader1)
                    }!!)
            }
        }
    }

    /**
     * This holds the object's own `__typename` plus a wrapper around the fragment parsed from the
     * same level of the reply.
     */
    data class SignUp(val __typename: String, val fragments: Fragments) {
        fun getMarshaller(): ResponseFieldMarshaller {
            return object: ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(SELECTIONS[0], __typename)
                    // The fragment writes into the same writer rather than into a nested object,
                    // because a fragment spread adds its fields to the enclosing selection.
                    fragments.marshaller.marshal(writer)
                }
            }
        }

        override fun toString(): String {
            return "Sign_up(__typename=${__typename}, fragments=$fragments)"
        }

        companion object {
            private val SELECTIONS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename", "__typename",
                    null,
                    false,
                    null
                )
            )

            fun map(reader: ResponseReader): SignUp {
                // `__typename` is read first, and the same reader then goes to `Fragments.map`, so
                // the fragment's fields come from the `sign_up` object itself.
                return SignUp(reader.readString(SELECTIONS[0])!!, Fragments.map(reader))
            }
        }

            data class Fragments(val signUpGqlFragment: SignUpGqlFragment) {
            /**
             * Because this is a getter, a fresh marshaller is built on every access.
             */
            val marshaller: ResponseFieldMarshaller
                get() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(signUpGqlFragment.toMarshaller())
                    }
                }

            companion object {
                private val SELECTIONS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // `readFragment` passes a reader to `SignUpGqlFragment.parse`; if it returns
                    // null, `!!` throws, so the fragment is required.
                    return Fragments(reader.readFragment<SignUpGqlFragment>(SELECTIONS[0], object : Function1<ResponseReader, SignUpGqlFragment> {
                        override fun invoke(reader1: ResponseReader): SignUpGqlFragment {
                            return SignUpGqlFragment.parse(reader1)

                        }
                    })!!)
                }
            }
        }
    }

    companion object {

        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                // This must match the operation name declared at the start of `QUERY`.
                return "AndroidSignUpV1"
            }
        }

        /**
         * The operation spreads `SignUpGqlFragment`, which in turn spreads
         * `CurrentProfileGqlFragment`. GraphQL requires every fragment that is used to be defined
         * in the same document, so both definitions are appended. Escaped dollar signs keep
         * `$login` and `$password` literal.
         */
        private val QUERY = QueryDocumentMinifier.minify("mutation AndroidSignUpV1(\$login: String!, \$password: String!) {\n  sign_up(generate_jwt_token: true, login: \$login, password: \$password, source: ANDROID) {\n    __typename\n    ...SignUpGqlFragment\n  }\n}\nfragment SignUpGqlFragment on SignUp {\n  __typename\n  access\n  refresh\n  profile {\n    __typename\n    ...CurrentProfileGqlFragment\n  }\n}\nfragment CurrentProfileGqlFragment on CurrentProfile {\n  __typename\n  id\n  auth_token\n  email\n  email_confirmation_required\n  first_name\n  last_name\n  phone\n  phone_confirmation_required\n  show_competitor_locations\n  password_reset_token\n  tickets_count\n}")
    }
}
