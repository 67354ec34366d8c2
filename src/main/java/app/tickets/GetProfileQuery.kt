/*
 * Describes a GraphQL query with no variables that fetches the current profile, for Apollo's
 * runtime to send and parse. Parsing runs from responseFieldMapper through Data.invoke, Me.invoke
 * and Fragments.invoke on one ResponseReader, and the marshallers write the same shape back with
 * the fragment's fields placed flat on me. The class holds no state, so every instance builds the
 * same request.
 */
package app.tickets

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import parking.CurrentProfileGqlFragment
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import apollo.GeneratedQuery
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Not a data class and has no properties, so instances compare by identity even though each sends
 * the same query.
 */
class GetProfileQuery : GeneratedQuery<GetProfileQuery.Data, GetProfileQuery.Data, Operation.Variables> {
  // Operation id
  override fun operationId(): String = "c3fd98d8d4d8eea423b9b916c8a6c025838297469db07ce2e9892f87b14a7183"

  // Minified query document
  override fun queryDocument(): String = QUERY_DOCUMENT

  // This query takes no variables
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Passes the parsed data through unchanged, so Data is both the parsed and the wrapped result
   * type.
   */
  override fun wrapData(data: Data?): Data? = data

  // Reads the response into Data
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { reader -> Data.invoke(reader) }

  // Builds the request body for this operation
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * me is null when the response's me field is null, which its optional field definition below
   * allows.
   */
  data class Data(
    val me: Me?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
              writer.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
            }

    data class Me(
      val __typename: String,
      val fragments: Fragments
    ) {
      /**
       * __typename is written before the fragment so the fragment's fields are added to the same
       * object as me.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: ResponseReader): Me {
          // The !! throws if the response lacks __typename; it is read before the fragment, from
          // the same reader.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments.invoke(reader)
          return Me(
            __typename = __typename,
            fragments = fragments
          )
        }
      }

      data class Fragments(
        val currentProfileGqlFragment: CurrentProfileGqlFragment
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(currentProfileGqlFragment.marshaller())
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // The reader is handed to CurrentProfileGqlFragment's companion to build the fragment;
            // a null result throws, so a me object without the fragment fails parsing.
            val currentProfileGqlFragment = reader.readFragment(RESPONSE_FIELDS[0]) { CurrentProfileGqlFragment.Companion(it) }!!
            return Fragments(
              currentProfileGqlFragment = currentProfileGqlFragment
            )
          }
        }
      }
    }

    companion object {
      /**
       * me takes no arguments and is optional, so a null me yields Data with me set to null rather
       * than an error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "me", "me", null, true, null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        val me = reader.readObject(RESPONSE_FIELDS[0]) { Me.invoke(it) }
        return Data(
          me = me
        )
      }
    }
  }

  companion object {
    /**
     * The operation declared here is named AndroidGetProfileV1, not after the class, and
     * OPERATION_NAME below returns that same name.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query AndroidGetProfileV1 {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    ...CurrentProfileGqlFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment CurrentProfileGqlFragment on CurrentProfile {\n" +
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

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidGetProfileV1"
    }
  }
}
