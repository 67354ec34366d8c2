/*
 * Builds the GraphQL mutation that sets a new password with a reset token, and maps the server's
 * reply into typed objects. The constructor values feed the variables object, which writes them
 * into the request and also exposes them as a map. composeRequestBody hands the whole operation to
 * Apollo's body composer. On the way back, responseFieldMapper starts at Data.map, which reads
 * update_password; its map reads __typename and then hands the fragment fields to
 * ResetPasswordGqlFragment. The nested marshallers follow the same path in reverse to write Data
 * back out.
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
import parking.ResetPasswordGqlFragment
import okio.ByteString

class ResetPasswordMutation(
        val new_pass: kotlin.String,
        val token: kotlin.String
) : GeneratedMutation<ResetPasswordMutation.Data, ResetPasswordMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = OPERATION_DOCUMENT

  /**
   * Constant identifier for this operation, which Apollo can send in place of the full document
   * when the request is sent as a persisted query.
   */
  override fun operationId(): String = "949f7718cc00317987a8e358bac62d33f1e8581f42122108240511ba51d5059f"

  /**
   * Two instances are equal only when both new_pass and token match, so requests with the same
   * pair compare and hash alike.
   */
  override fun equals(other: Any?): Boolean = if (this === other) true else (other is ResetPasswordMutation
      && new_pass == other.new_pass
      && token == other.token)

  /**
   * Uses the usual 31-multiplier combination over the same two fields equals checks, so equal
   * instances always give equal hashes.
   */
  override fun hashCode(): Int = (31 * new_pass.hashCode() + token.hashCode())

  override fun toString(): String = "AndroidResetPasswordV1Mutation(new_pass=$new_pass, token=$token)"

  /**
   * The response data passes through unchanged, so the wrapped type and the raw type are the same
   * Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { reader -> Data.map(reader) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Variable names must match $new_pass and $token in OPERATION_DOCUMENT; renaming either side
    // breaks the binding.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("new_pass", new_pass)
      writer.writeString("token", token)
    }

    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so new_pass always precedes token when the map is
      // iterated.
      val map = LinkedHashMap<String, Any?>()
      map["new_pass"] = new_pass
      map["token"] = token
      return map
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  data class Update_password(
  		val __typename: String,
  		val fragments: Fragments
  )  {
      /**
       * Writes __typename first; the fragment marshaller then writes the fragment's own fields to
       * the same writer.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(context[0], this@Update_password.__typename)
          this@Update_password.fragments.marshaller().marshal(writer)
      }

      companion object Factory {
          // Response fields read and written by this type
          private val context: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null),
          )

          /**
           * Reads __typename, then lets Fragments.map read the fragment's fields from the same
           * reader. The !! throws if the server returns null for __typename.
           */
          fun map(reader: ResponseReader): Update_password {
              val __typename = reader.readString(context[0])!!
              val fragments = Fragments.map(reader)
              return Update_password(__typename, fragments)
          }
      }

    data class Fragments(
    		val resetPasswordGqlFragment: ResetPasswordGqlFragment
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(this@Fragments.resetPasswordGqlFragment.marshaller())
        }

        companion object Factory {
            private val context: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null),
            )

            fun map(reader: ResponseReader): Fragments {
                // The !! turns a missing fragment into a NullPointerException instead of a
                // Fragments holding null.
                val resetPasswordGqlFragment = reader.readFragment(context[0]) { reader ->
                    ResetPasswordGqlFragment.map(reader)
                }!!
                return Fragments(resetPasswordGqlFragment)
            }
        }
    }
  }

  data class Data(
  		val update_password: Update_password
  ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(context[0], this@Data.update_password.marshaller())
      }

      companion object Factory {
          /**
           * Arguments for update_password: generate_jwt_token is a literal, while new_password and
           * token are recorded as references to the named variables, mirroring the call in the
           * document.
           */
          private val context: Array<ResponseField> = arrayOf(
            ResponseField.forObject("update_password", "update_password", mapOf<String, Any>(
              "generate_jwt_token" to "true",
              "new_password" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "new_pass"
              ),
              "token" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "token"
              )
            ), false, null),
          )

          /**
           * Entry point used by responseFieldMapper. A null update_password makes !! throw rather
           * than produce partial Data.
           */
          fun map(reader: ResponseReader): Data {
              val update_password = reader.readObject(context[0]) { reader ->
                  Update_password.map(reader)
              }!!
              return Data(update_password)
          }
      }

  }

  companion object {
    /**
     * Minified once when the class loads. It carries both fragment definitions that the response
     * mapping relies on, so any field added here also needs matching map and marshaller code.
     */
    private val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AndroidResetPasswordV1(\$new_pass: String!, \$token: String!) {\n  update_password(generate_jwt_token: true, new_password: \$new_pass, token: \$token) {\n    __typename\n    ...ResetPasswordGqlFragment\n  }\n}\nfragment ResetPasswordGqlFragment on UpdatePassword {\n  __typename\n  access\n  refresh\n  profile {\n    __typename\n    ...CurrentProfileGqlFragment\n  }\n}\nfragment CurrentProfileGqlFragment on CurrentProfile {\n  __typename\n  id\n  auth_token\n  email\n  email_confirmation_required\n  first_name\n  last_name\n  phone\n  phone_confirmation_required\n  show_competitor_locations\n  password_reset_token\n  tickets_count\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name written in OPERATION_DOCUMENT.
      override fun name(): String = "AndroidResetPasswordV1"
    }
  }
}
