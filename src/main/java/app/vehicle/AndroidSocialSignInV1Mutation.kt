/*
 * Defines a GraphQL mutation that sends a social sign-in authorization code, a JWT flag and a
 * provider, and maps the reply into typed objects through the Apollo runtime. The variables object
 * writes the three arguments under the names declared in OPERATION_DOCUMENT. Responses go from
 * responseFieldMapper to Data.parse, then OmniauthLogin.parse, then Fragments.parse, which passes
 * the same reader to OAuthLoginGqlFragment.map. Each marshaller walks the same path back into a
 * ResponseWriter. The companion holds the operation name, the id and the minified document that
 * composeRequestBody sends.
 */
package app.vehicle

import apollo.GeneratedMutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import parking.OAuthLoginGqlFragment
import api.model.AuthProvider
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

class AndroidSocialSignInV1Mutation(
        val authCode: String,
        val shouldJWT: Boolean,
        val provider: AuthProvider
) : GeneratedMutation<AndroidSocialSignInV1Mutation.Data, AndroidSocialSignInV1Mutation.Data, Operation.Variables> {

    /**
     * Built once per instance and marked transient on the JVM field, so Java serialization of the
     * mutation leaves it out.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The names written here must match the $authCode, $shouldJWT and $provider declarations
        // in OPERATION_DOCUMENT, or the server cannot bind them.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("authCode", authCode)
                    writer.writeBoolean("shouldJWT", shouldJWT)
                    // The wire form sends provider.rawValue, while the map from valueMap() keeps the
                    // AuthProvider object itself.
                    writer.writeString("provider", provider.rawValue)
                }
            }
        }

        // A fresh map is built on each call, so callers may change it without touching the
        // mutation.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("authCode", authCode)
                put("shouldJWT", shouldJWT)
                put("provider", provider)
            }
        }
    }

    /**
     * The reader given to map is positioned at the root data object, which is why Data.parse reads
     * omniauth_login directly.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.parse(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * Data is both the operation's data type and its wrapped type, so it is returned unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The two flags are passed through unchanged; they decide whether the body carries the
     * document text from queryDocument and the persisted-query id from operationId.
     */
    override fun composeRequestBody(withQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    override fun toString(): String {
        return "AndroidSocialSignInV1Mutation(authCode=$authCode, shouldJWT=$shouldJWT, provider=$provider)"
    }

    /**
     * Equality uses only the three constructor values; the variables object is derived from them
     * and is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidSocialSignInV1Mutation) return false

        if (authCode != other.authCode) return false
        if (shouldJWT != other.shouldJWT) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * Follows the 31-multiplier pattern, with the Boolean counted as 1 or 0; for example, with
     * authCode hash h and shouldJWT true, the running value is 31*h + 1 before the provider hash
     * is added.
     */
    override fun hashCode(): Int {
        var result = authCode.hashCode()
        result = 31 * result + (if (shouldJWT) 1 else 0)
        result = 31 * result + provider.hashCode()
        return result
    }

    /**
     * Root result of the mutation, holding the single non-null omniauth_login object.
     */
    data class Data(
            val omniauthLogin: OmniauthLogin
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // SELECTIONS[0] is the omniauth_login field, so the nested marshaller writes
                    // under that key.
                    writer.writeObject(SELECTIONS[0], omniauthLogin.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (omniauthLogin != other.omniauthLogin) return false

            return true
        }

        override fun hashCode(): Int = omniauthLogin.hashCode()

        override fun toString(): String = "Data(omniauth_login=$omniauthLogin)"

        @Suppress("JoinDeclarationAndAssignment")
        companion object {
            private val SELECTIONS: Array<ResponseField>

            init {
                // The three Variable entries name the operation variables whose values fill
                // auth_code, generate_jwt_token and provider, while source is the literal ANDROID,
                // matching the document text.
                SELECTIONS = arrayOf(
                        ResponseField.forObject("omniauth_login", "omniauth_login", mapOf(
                                "auth_code" to mapOf("kind" to "Variable", "variableName" to "authCode"),
                                "generate_jwt_token" to mapOf("kind" to "Variable", "variableName" to "shouldJWT"),
                                "provider" to mapOf("kind" to "Variable", "variableName" to "provider"),
                                "source" to "ANDROID"
                        ), false, null)
                )
            }
            /**
             * The field is declared non-optional, and the !! turns a null object into a
             * NullPointerException instead of a Data with a missing login.
             */
            fun parse(reader: ResponseReader): Data {
                val omniauthLogin = reader.readObject(SELECTIONS[0]) {
                    OmniauthLogin.parse(it)
                }!!
                return Data(omniauthLogin)
            }
        }
    }

    /**
     * Holds the type name plus the fragment data read from the same response object.
     */
    data class OmniauthLogin(
            val typename: String,
            val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The type name is written first, and then the fragment marshaller writes its
                    // fields at the same object level, not in a nested object.
                    writer.writeString(SELECTIONS[0], typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun toString(): String = "Omniauth_login(__typename=$typename, fragments=$fragments)"

        data class Fragments(
                val oAuthLoginGqlFragment: OAuthLoginGqlFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment merges the fragment's own fields into the current object
                        // rather than adding a key.
                        writer.writeFragment(oAuthLoginGqlFragment.marshaller())
                    }
                }
            }
            @Suppress("JoinDeclarationAndAssignment")
            companion object {
                private val SELECTIONS: Array<ResponseField>

                init {
                    // The fragment selection is keyed on __typename, the field the reader uses to
                    // resolve the fragment for this object.
                    SELECTIONS = arrayOf(
                            ResponseField.forFragment("__typename", "__typename", null)
                    )
                }
                fun parse(reader: ResponseReader): Fragments {
                    // The reader hands the current object to OAuthLoginGqlFragment.map, and the !!
                    // throws if it yields null.
                    val oAuthLoginGqlFragment = reader.readFragment(SELECTIONS[0]) {
                        OAuthLoginGqlFragment.map(it)
                    }!!
                    return Fragments(oAuthLoginGqlFragment)
                }
            }
        }
        @Suppress("JoinDeclarationAndAssignment")
        companion object {
            private val SELECTIONS: Array<ResponseField>

            init {
                SELECTIONS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("__typename", "__typename", null, false, null)
                )
            }
            fun parse(reader: ResponseReader): OmniauthLogin {
                // Reads __typename through SELECTIONS[0], then passes the same reader to
                // Fragments.parse, so both parts come from one JSON object.
                val __typename = reader.readString(SELECTIONS[0])!!
                val fragments = Fragments.parse(reader)
                return OmniauthLogin(__typename, fragments)
            }
        }
    }

    companion object {

        /**
         * The name reported by name(), the same as the one declared after the mutation keyword in
         * OPERATION_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "AndroidSocialSignInV1"
        }

        /**
         * operationId() returns this next to the document from queryDocument(), so change the two together.
         */
        const val OPERATION_ID: String
                = "5846ec054e1e83d22f4f2b3545958866c6b0f623b20991f5061783da14002b29"

        /**
         * The "$" + and \$ pieces stop Kotlin from reading $authCode and the other variables as
         * string templates. Both fragment definitions are included because the text spreads them.
         * minify then collapses the whitespace before sending.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AndroidSocialSignInV1($" + "authCode: String!, " +
                "$" + "shouldJWT: Boolean!," +
                " \$provider: OmniauthProvider!" +
                ") {\n" +
                "  omniauth_login(auth_code: \$authCode, generate_jwt_token: \$shouldJWT, provider: \$provider, source: ANDROID) {\n" +
                "    __typename\n" +
                "    ...OAuthLoginGqlFragment\n" +
                "  }\n" +
                "}\n" + "fragment OAuthLoginGqlFragment on OmniauthLogin {\n" +
                "  __typename\n" +
                "  access\n" +
                "  refresh\n" +
                "  omniauth_profile_info {\n" +
                "    __typename\n" +
                "    id\n" +
                "    avatar_url\n" +
                "    email\n" +
                "    provider\n" +
                "    first_name\n" +
                "  }\n" +
                "  profile {\n" +
                "    __typename\n" +
                "    ...CurrentProfileGqlFragment\n" +
                "  }\n" +
                "}\n" + "fragment CurrentProfileGqlFragment on CurrentProfile {\n" +
                "  __typename\n" +
                "  id\n" +
                "  auth_token\n" +
                "  email\n" +
                "  email_confirmation_required\n" +
                "  first_name\n" +
                "  last_name\n" +
                "  phone\n" +
                "  phone_confirmation_required\n" +
                "  show_competitor_locations\n" +
                "  password_reset_token\n" +
                "  tickets_count\n" +
                "}")
    }

}
