/*
 * Defines a GraphQL mutation that sends up to four optional profile strings (email, first name,
 * last name, phone) and reads back the updated profile. The private variables object decides which
 * inputs go into the request, and composeRequestBody hands this operation to Apollo's
 * OperationRequestBodyComposer. Parsing goes from Data.map to Update_profile.map to Fragments.map,
 * which builds a CurrentProfileGqlFragment from the same reader. The marshaller() methods walk the
 * same chain to write a parsed result back out.
 */
package app.vehicle

import parking.CurrentProfileGqlFragment
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import apollo.GeneratedMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Each input defaults to Input.absent(), so a caller can set just the fields to change, e.g.
 * AndroidUpdateProfileV1Mutation(phone = Input.fromNullable("555")) sends only phone.
 */
data class AndroidUpdateProfileV1Mutation(
        val email: Input<String> = Input.absent(),
        val firstName: Input<String> = Input.absent(),
        val lastName: Input<String> = Input.absent(),
        val phone: Input<String> = Input.absent()) : GeneratedMutation<AndroidUpdateProfileV1Mutation.Data, AndroidUpdateProfileV1Mutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only defined inputs become keys, so an input that is defined but has a null value still
        // appears with null. For example, if only email and phone are defined, the map holds
        // exactly the keys email and phone.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (email.defined) {
                result["email"] = email.value
            }
            if (firstName.defined) {
                result["firstName"] = firstName.value
            }
            if (lastName.defined) {
                result["lastName"] = lastName.value
            }
            if (phone.defined) {
                result["phone"] = phone.value
            }

            return result
        }
        // Every input is declared as String, so writeString is used for all four.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // These checks must match those in valueMap() so the map and the written variables always
                // hold the same keys.
                if (email.defined) {
                    writer.writeString("email", email.value)
                }
                if (firstName.defined) {
                    writer.writeString("firstName", firstName.value)
                }
                if (lastName.defined) {
                    writer.writeString("lastName", lastName.value)
                }
                if (phone.defined) {
                    writer.writeString("phone", phone.value)
                }
            }
        }
    }

    /**
     * Each response is parsed through Data.map, which starts the chain down to the profile
     * fragment.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.map(it) }

    override fun name(): OperationName = operationName

    /**
     * A fixed identifier that does not depend on the variables, so every instance returns the same
     * value.
     */
    override fun operationId(): String = "3effa0df638cf8cfdf758a58bdef7f265e31c007f5700d8b033beeabc016284f"

    override fun queryDocument(): String = document

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * The autoPersist and optimizeQuery flags are passed to the composer unchanged, along with
     * this operation so it can read the name, id, document and variables.
     */
    override fun composeRequestBody(autoPersist: Boolean, optimizeQuery: Boolean,
                   scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersist, optimizeQuery, scalarTypeAdapters)

    /**
     * update_profile is non-null, so a response without it fails in map rather than producing a
     * Data.
     */
    data class Data(val update_profile: Update_profile) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(responseFields[0], update_profile.marshaller())
        }

        companion object {
            /**
             * The arguments map ties the server's attribute names to this operation's variable
             * names, such as first_name to firstName. The false marks the field as non-optional.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("update_profile", "update_profile", mapOf("attributes" to mapOf("email" to mapOf(
                            "kind" to "Variable", "variableName" to "email"), "first_name" to mapOf("kind" to "Variable",
                            "variableName" to "firstName"), "last_name" to mapOf("kind" to "Variable", "variableName" to "lastName"),
                            "phone" to mapOf("kind" to "Variable", "variableName" to "phone"))), false, null))

            fun map(reader: ResponseReader): Data {
                // The !! throws a NullPointerException if the reader returns no update_profile
                // object.
                val updateProfile = reader.readObject<Update_profile>(responseFields[0]) { reader1 -> Update_profile.map(reader1) }!!
                return Data(updateProfile)
            }
        }
    }

    data class Update_profile(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(responseFields[0], __typename)
            // The fragment's fields are written into the same writer as __typename, not nested
            // under a separate key.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(val currentProfileGqlFragment: CurrentProfileGqlFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(currentProfileGqlFragment.marshaller())
            }

            companion object {
                private val responseFields: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The fragment is read from the same object reader, keyed by __typename, and
                    // the !! throws if it yields null.
                    val currentProfileGqlFragment = reader.readFragment<CurrentProfileGqlFragment>(responseFields[0]) { reader1 -> CurrentProfileGqlFragment.invoke(reader1) }!!
                    return Fragments(currentProfileGqlFragment)
                }
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, then the fragment fields are read from the same reader.
             */
            fun map(reader: ResponseReader): Update_profile {
                val __typename = reader.readString(responseFields[0])!!
                val fragments = Fragments.map(reader)
                return Update_profile(__typename, fragments)
            }
        }
    }

    companion object {
        /**
         * The name matches the operation name inside the document below.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "AndroidUpdateProfileV1"
        }

        /**
         * Each "$" is concatenated separately so Kotlin does not treat $email and the others as
         * string templates. The fragment definition is appended to the mutation, so the server
         * receives both in one minified document.
         */
        private val document: String = QueryDocumentMinifier.minify("mutation AndroidUpdateProfileV1($" + "email: String, $" + "firstName: String, $" + "lastName: String, $" + "phone: String) " + "{\n" + "  update_profile(attributes: {email: $" + "email, " + "first_name: $" + "firstName, " + "last_name: $" + "lastName, " + "phone: $" + "phone}) {\n" + "    __typename\n" + "    ...CurrentProfileGqlFragment\n" + "  }\n" + "}\n" + "fragment CurrentProfileGqlFragment on CurrentProfile {\n" + "  __typename\n" + "  id\n" + "  auth_token\n" + "  email\n" + "  email_confirmation_required\n" + "  first_name\n" + "  last_name\n" + "  phone\n" + "  phone_confirmation_required\n" + "  show_competitor_locations\n" + "  password_reset_token\n" + "  tickets_count\n" + "}")
    }
}
