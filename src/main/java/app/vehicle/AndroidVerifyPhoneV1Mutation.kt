/*
 * Builds the GraphQL mutation that sends a phone number and code to verify_phone, with
 * generate_jwt_token fixed to true, and decodes the reply. composeRequestBody hands this object to
 * Apollo's composer, which reads the query document, operation id, name and variables from it. A
 * response goes from responseFieldMapper into Data, then Verify_phone, then Fragments, and finally
 * VerifyPhoneFragment.map. The marshallers write the same fields back in the same order.
 */
package app.vehicle

import com.apollographql.apollo.api.Mutation
import apollo.GeneratedMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import parking.VerifyPhoneFragment
import okio.ByteString

data class AndroidVerifyPhoneV1Mutation(
  val phone: String,
  val code: String
) : GeneratedMutation<AndroidVerifyPhoneV1Mutation.Data, AndroidVerifyPhoneV1Mutation.Data, Operation.Variables> {
  /**
   * Captures phone and code from the enclosing instance and is left out of Java serialization.
   * Data class equality uses only phone and code, so this object has no effect on it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $phone and $code variable names in QUERY_DOCUMENT, or the server
    // will not bind them.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["phone"] = phone
      result["code"] = code
      return result
    }

    // Writes the same two values as the map above. Both are non-null Strings, which matches
    // String! in the document.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeString("phone", phone)
      writer.writeString("code", code)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = "c9944fe1ef87c563d1559a56937df0c9f653f836eec7ac8b8e7c2de5591c634d"

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper
      .invoke { responseReader -> Data(responseReader) }

  data class Data(
    val verify_phone: Verify_phone
  ) :
      Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verify_phone.marshaller())
    }

    companion object Companion {
      /**
       * The argument map binds code and phone to operation variables by name and passes
       * generate_jwt_token as the literal true. The false flag marks the field as non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("verify_phone", "verify_phone", mapOf<String, Any>(
              "code" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "code"),
              "generate_jwt_token" to "true",
              "phone" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "phone")), false, null)
      )

      /**
       * The !! means a null verify_phone in the response throws a NullPointerException instead of
       * yielding Data.
       */
      operator fun invoke(reader: ResponseReader) =
          Data(verify_phone = reader.readObject<Verify_phone>(RESPONSE_FIELDS[0]) { objectReader ->
        Verify_phone.invoke(objectReader) }!!)
    }
  }

  data class Verify_phone(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields into the same writer, in the order
     * invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val verifyPhoneGqlFragment: VerifyPhoneFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(verifyPhoneGqlFragment.marshaller())
      }

      companion object Companion {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read through the __typename field entry, and !! makes a missing fragment
         * throw.
         */
        operator fun invoke(reader: ResponseReader) =
            Fragments(verifyPhoneGqlFragment = reader.readFragment<VerifyPhoneFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
          VerifyPhoneFragment.map(fragmentReader) }!!)
      }
    }

    companion object Companion {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forString("__typename", "__typename", null,
              false, null)
      )

      /**
       * The same reader is passed on to Fragments, so the fragment's fields come from this same
       * response object.
       */
      operator fun invoke(reader: ResponseReader) = Verify_phone(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, fragments = Verify_phone.Fragments(reader))
    }
  }

  companion object Companion {
    /**
     * Minified once, when the companion loads. The document has to carry both fragment
     * definitions, because the operation spreads VerifyPhoneGqlFragment and that fragment spreads
     * CurrentProfileGqlFragment.
     */
    private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "mutation AndroidVerifyPhoneV1(\$phone: String!, \$code: String!) {\n  verify_phone(code: \$code, generate_jwt_token: true, phone: \$phone) {\n    __typename\n    ...VerifyPhoneGqlFragment\n  }\n}\nfragment VerifyPhoneGqlFragment on VerifyPhone {\n  __typename\n  access\n  refresh\n  profile {\n    __typename\n    ...CurrentProfileGqlFragment\n  }\n}\nfragment CurrentProfileGqlFragment on CurrentProfile {\n  __typename\n  id\n  auth_token\n  email\n  email_confirmation_required\n  first_name\n  last_name\n  phone\n  phone_confirmation_required\n  show_competitor_locations\n  password_reset_token\n  tickets_count\n}")

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidVerifyPhoneV1"
    }
  }
}
