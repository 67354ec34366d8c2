/*
 * Describes one GraphQL query that fetches a location's rates and rate groups, for Apollo's
 * runtime to send and parse. The location_id and active_at properties feed the variables object,
 * which lists them in valueMap and writes them through its marshaller. Parsing runs from
 * responseFieldMapper through Data.invoke, Location.invoke and Fragments.invoke, all on one
 * ResponseReader. The marshallers on Data, Location and Fragments write the same shape back, with
 * fragment fields placed flat on the location object.
 */
package app.tickets

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import parking.RateFragment
import parking.RateGroupFragment
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import apollo.GeneratedQuery
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * As a data class, equality, hashCode and copy cover only location_id and active_at, so two
 * queries for the same location and time compare equal.
 */
data class AndroidGetRatesV1Query(
  val location_id: String,
  val active_at: Double
) : GeneratedQuery<AndroidGetRatesV1Query.Data, AndroidGetRatesV1Query.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, e.g. location_id "lot-7" with active_at 1.5 gives
    // {location_id=lot-7, active_at=1.5}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["location_id"] = location_id
      this["active_at"] = active_at
    }

    // The write types, string and double, match the String! and Float! variable types in the query
    // document.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("location_id", location_id)
        writer.writeDouble("active_at", active_at)
      }
    }
  }

  // Operation id
  override fun operationId(): String = "c193374864010cc3f45e787904c918f89bae24c08f33aa7c2bda81a800fb1cc9"

  // Minified query document
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the parsed data unchanged, so Data is both the parsed and the wrapped result type.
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
   * location is null when the response's location field is null, which its optional field
   * definition below allows.
   */
  data class Data(
    val location: Location?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
              writer.writeObject(RESPONSE_FIELDS[0], location?.marshaller())
            }

    data class Location(
      val __typename: String,
      val fragments: Fragments
    ) {
      /**
       * __typename is written first, then Fragments writes into the same writer, so fragment
       * fields land on the location object itself.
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

        operator fun invoke(reader: ResponseReader): Location {
          // The !! throws if __typename is absent; it is read before the fragments, from the same
          // reader.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments.invoke(reader)
          return Location(
            __typename = __typename,
            fragments = fragments
          )
        }
      }

      data class Fragments(
        val rateFragment: RateFragment,
        val rateGroupFragment: RateGroupFragment
      ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(rateFragment.marshaller())
          writer.writeFragment(rateGroupFragment.marshaller())
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
          )

          operator fun invoke(reader: ResponseReader): Fragments {
            // Both fragments are required: a null from either read throws, so the whole parse
            // fails.
            val rateFragment = reader.readFragment(RESPONSE_FIELDS[0]) { RateFragment.map(it) }!!
            val rateGroupFragment = reader.readFragment(RESPONSE_FIELDS[1]) { RateGroupFragment.map(it) }!!
            return Fragments(
              rateFragment = rateFragment,
              rateGroupFragment = rateGroupFragment
            )
          }
        }
      }
    }

    companion object {
      /**
       * slug takes its value from the location_id variable and archived is fixed to false,
       * mirroring the arguments in the query document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "location", "location", mapOf(
        "slug" to mapOf(
            "kind" to "Variable",
            "variableName" to "location_id"
        )
        ,
        "archived" to "false"
      ), true, null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        val location = reader.readObject(RESPONSE_FIELDS[0]) { Location.invoke(it) }
        return Data(
          location = location
        )
      }
    }
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign that Kotlin would otherwise read as a template; active_at
     * filters only rates, while rate_groups is filtered by archived alone.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query AndroidGetRatesV1(${'$'}location_id: String!, ${'$'}active_at: Float!) {\n" +
        "  location(slug: ${'$'}location_id, archived: false) {\n" +
        "    __typename\n" +
        "    ...RateFragment\n" +
        "    ...RateGroupFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment RateFragment on Location {\n" +
        "  __typename\n" +
        "  rates(archived: false, active_at: ${'$'}active_at) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    minutes\n" +
        "    price\n" +
        "    pre_tax_price\n" +
        "    tax_price\n" +
        "    rate_group_id\n" +
        "    kind\n" +
        "    sort_index\n" +
        "  }\n" +
        "}\n" +
        "fragment RateGroupFragment on Location {\n" +
        "  __typename\n" +
        "  rate_groups(archived: false) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    sort_index\n" +
        "    title\n" +
        "  }\n" +
        "}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidGetRatesV1"
    }
  }
}
