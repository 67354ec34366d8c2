/*
 * Defines a GraphQL mutation that sends a login, a password and an optional social profile id and
 * reads back a token pair as typed objects. The client gets the variables, the minified query
 * document, the operation name and a response mapper from the mutation. composeRequestBody hands
 * the mutation to OperationRequestBodyComposer to build the request bytes. On the way back,
 * DataFieldMapper calls Data2.fromResponse, which reads create_token_pair through
 * CreateTokenPair.fromResponse and then its fragment through Fragments.fromResponse. Each
 * marshaller writes that same tree in the same order it was read.
 */
package app.vehicle

import parking.CreateTokenPairGqlFragment
import com.apollographql.apollo.api.Input
import apollo.GeneratedMutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.Transient
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * socialId defaults to Input.absent(), which leaves the variable out of the request entirely.
 * login and password are always sent.
 */
class AndroidAccountSignInV1Mutation(
    val login: String,
    val password: String,
    val socialId: Input<String> = Input.absent()
) : GeneratedMutation<AndroidAccountSignInV1Mutation.Data2, AndroidAccountSignInV1Mutation.Data2, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writing is delegated to VariablesMarshaller, which reads the same three properties. That
        // marshaller and valueMap() must keep the same keys, the same order and the same condition
        // for socialId.
        override fun marshaller(): InputFieldMarshaller {
            return VariablesMarshaller(mutation = this@AndroidAccountSignInV1Mutation)
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the keys come out as login, password, then
            // socialId when it is defined.
            val map: MutableMap<String, Any?> = LinkedHashMap()
            map["login"] = login
            map["password"] = password
            // When socialId.defined is false, the key is left out of the map entirely rather than mapped
            // to null.
            if (socialId.defined) {
                map["socialId"] = socialId.value
            }
            return map
        }
    }

    override fun operationId() = operationId

    override fun queryDocument() = queryDocument

    override fun name() = operationName

    override fun responseFieldMapper() = DataFieldMapper()

    override fun variables() = variables

    /**
     * Data and wrapped data are the same type here, so the parsed result passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data2?) = data

    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        autoPersistQueries: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The two flags decide whether the query text and the persisted-query data go into the
        // body. This method only forwards them with the mutation itself.
        return OperationRequestBodyComposer.compose(
            this,
            sendQueryDocument,
            autoPersistQueries,
            scalarTypeAdapters
        )
    }

    /**
     * Compares login, password and socialId in turn and returns false at the first difference. Two
     * separately built mutations with the same inputs are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || javaClass !== other.javaClass) return false
        val that = other as AndroidAccountSignInV1Mutation
        if (login != that.login) return false
        if (password != that.password) return false
        if (socialId != that.socialId) return false
        return true
    }

    /**
     * Combines the same three values that equals uses, so equal mutations hash alike. For example,
     * the result starts as login's hash h1, becomes 31*h1 + h2 after password, then 31*(31*h1 +
     * h2) + h3 after socialId.
     */
    override fun hashCode(): Int {
        var result = login.hashCode()
        result =
            31 * result + password.hashCode()
        result =
            31 * result + socialId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidAccountSignInV1Mutation(" +
            "login=$login, " +
            "password=$password, " +
            "socialId=$socialId" +
            ")"
    }

    companion object {
        private const val operationId: String =
            "b37da21ef3cb87f8f8c4f378cd9ac7c4a13f5b656af207ae4566729648b3ada2"

        /**
         * Minified once, when the companion object loads. The text includes both fragments the
         * mutation spreads, directly or nested, because the server needs every fragment definition
         * the document uses.
         */
        private val queryDocument: String = QueryDocumentMinifier.minify(
            "mutation AndroidAccountSignInV1(\$login: String!, \$password: String!, \$socialId: String) {" +
            "\n  " +
            "create_token_pair(login: \$login, password: \$password, omniauth_profile_info_id: \$socialId) {" +
            "\n    " +
            "__typename" + "\n" +
            "    ...CreateTokenPairGqlFragment" + "\n" +
            "  }" + "\n" +
            "}" + "\n" +
            "fragment CreateTokenPairGqlFragment on CreateTokenPair {" + "\n" +
            "  __typename" + "\n" +
            "  access" + "\n" +
            "  refresh" + "\n" +
            "  profile {" + "\n" +
            "    __typename" + "\n" +
            "    ...CurrentProfileGqlFragment" + "\n" +
            "  }" + "\n" +
            "}" + "\n" +
            "fragment CurrentProfileGqlFragment on CurrentProfile {" + "\n" +
            "  __typename" + "\n" +
            "  id" + "\n" +
            "  auth_token" + "\n" +
            "  email" + "\n" +
            "  email_confirmation_required" + "\n" +
            "  first_name" + "\n" +
            "  last_name" + "\n" +
            "  phone" + "\n" +
            "  phone_confirmation_required" + "\n" +
            "  show_competitor_locations" + "\n" +
            "  password_reset_token" + "\n" +
            "  tickets_count" + "\n" +
            "}"
        )

        /**
         * This name must match the operation name written inside queryDocument.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name() = "AndroidAccountSignInV1"
        }
    }

    /**
     * The root of the parsed response. create_token_pair is non-null, so a response without it
     * fails in fromResponse instead of producing an empty Data2.
     */
    class Data2(
        val create_token_pair: CreateTokenPair
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes with the same fields[0] descriptor that fromResponse reads with, so reading
            // and writing use one response key.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0], create_token_pair.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other === null || javaClass !== other.javaClass) return false
            val that = other as Data2
            if (create_token_pair != that.create_token_pair) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Starts from 0 instead of the field's own hash. The result is therefore just 31 times
            // create_token_pair's hash; for example, a hash of 5 gives 155.
            var result =
                0
            result =
                31 * result + create_token_pair.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(" +
                "create_token_pair=$create_token_pair" +
                ")"
        }

        companion object {
            /**
             * Arguments bind to variables by name. omniauth_profile_info_id reads the variable
             * "socialId", so renaming that key in valueMap() or VariablesMarshaller requires renaming it
             * here too.
             */
            private val fields =
                arrayOf<ResponseField>(
                    ResponseField.forObject(
                        "create_token_pair",
                        "create_token_pair",
                        mapOf<String, Any>(
                            "login" to mapOf("kind" to "Variable", "variableName" to "login"),
                            "password" to mapOf("kind" to "Variable", "variableName" to "password"),
                            "omniauth_profile_info_id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "socialId"
                            )
                        ),
                        false, null
                    )
                )

            /**
             * readObject yields null when create_token_pair is null in the response, and the !!
             * then throws. This matches the field being declared non-optional with false in
             * fields.
             */
            fun fromResponse(reader: ResponseReader): Data2 {
                return Data2(
                    create_token_pair = reader.readObject(fields[0]) { reader ->
                        CreateTokenPair.fromResponse(
                            reader
                        )
                    }!!)
            }
        }
    }

    /**
     * Holds the server's concrete type name plus the fragment that carries access, refresh and
     * profile.
     */
    class CreateTokenPair(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets Fragments write the fragment's fields into the same
         * writer. This mirrors the order in which fromResponse reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other === null || javaClass !== other.javaClass) return false
            val that = other as CreateTokenPair
            if (__typename != that.__typename) return false
            if (fragments != that.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result =
                __typename.hashCode()
            result =
                31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Create_token_pair(" +
                "__typename=${__typename}, " +
                "fragments=$fragments" +
                ")"
        }

        /**
         * Wraps the single fragment spread on create_token_pair.
         */
        class Fragments(
            val createTokenPairGqlFragment: CreateTokenPairGqlFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(createTokenPairGqlFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other === null || javaClass !== other.javaClass) return false
                val that = other as Fragments
                if (createTokenPairGqlFragment != that.createTokenPairGqlFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return createTokenPairGqlFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(" +
                    "createTokenPairGqlFragment=$createTokenPairGqlFragment" +
                    ")"
            }

            companion object {
                /**
                 * A fragment field with null type conditions is read no matter which concrete
                 * __typename the object has.
                 */
                private val fields =
                    arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * readFragment works on the reader that the parent object already uses. The
                 * fragment's fields therefore come from the create_token_pair object itself, not
                 * from a nested object.
                 */
                fun fromResponse(reader: ResponseReader): Fragments {
                    return Fragments(
                        createTokenPairGqlFragment = reader.readFragment(fields[0]) {
                            CreateTokenPairGqlFragment.invoke(it)
                        }!!
                    )
                }
            }
        }

        companion object {
            /**
             * fields[0] describes the required __typename string that is read and written below.
             */
            private val fields =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false, null
                    ),
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false, null
                    )
                )

            /**
             * Reads __typename, throwing through !! if it is null, and then reads the fragment
             * from the same reader. The typename must be read first because the fragment is read
             * on that same object.
             */
            fun fromResponse(reader: ResponseReader): CreateTokenPair {
                return CreateTokenPair(
                    __typename = reader.readString(
                        fields[0]
                    )!!,
                    fragments = Fragments.fromResponse(reader)
                )
            }
        }
    }
}
