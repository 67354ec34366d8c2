/*
 * Defines a GraphQL query that fetches one non-archived market by integer id and maps the response
 * into a tree of Data2, then Market2, then Fragments, then MarketGqlFragment. The Apollo runtime
 * gets the variables from variables(), builds the request body with composeRequestBody, and parses
 * the response through responseFieldMapper, which calls the companion map functions from the top
 * down. Each marshaller writes that same tree back out in the order the map functions read it. Two
 * queries are equal exactly when their marketId values match.
 */
package app.tickets

import parking.MarketGqlFragment
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import apollo.GeneratedQuery
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters

class MarketQuery(
  val marketId: Int
) : GeneratedQuery<MarketQuery.Data2, MarketQuery.Data2, Operation.Variables> {
  /**
   * Holds the market object's __typename plus the fragment data that is parsed from the same
   * object.
   */
  class Market2(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes typename first and then hands the same writer to the fragment marshaller, mirroring
     * the order in which map reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = object:ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Market2) return false
      if (typename != o.typename) return false
      if (fragments != o.fragments) return false
      return true
    }

    /**
     * Combines the two fields as 31 times the typename hash plus the fragments hash, consistent
     * with equals comparing both.
     */
    override fun hashCode(): Int = 31 * typename.hashCode() + fragments.hashCode()

    override fun toString(): String = "Market(__typename=$typename, fragments=$fragments)"

    /**
     * Wraps the single MarketGqlFragment spread that the query places on the market object.
     */
    class Fragments(
      val marketGqlFragment: MarketGqlFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object:ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(marketGqlFragment.marshaller())
        }
      }

      override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Fragments) return false
        if (marketGqlFragment != o.marketGqlFragment) return false
        return true
      }

      override fun hashCode(): Int = marketGqlFragment.hashCode()

      override fun toString(): String = "Fragments(marketGqlFragment=$marketGqlFragment)"

      companion object {
        /**
         * The fragment is read through a field keyed on __typename, the same key the query selects
         * alongside the spread.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // If readFragment yields null, the !! throws a NullPointerException, so mapping fails
          // instead of building a Fragments with no fragment.
          val marketGqlFragment = reader.readFragment(FIELDS[0]) { reader -> MarketGqlFragment.map(reader)}
          return Fragments(
            marketGqlFragment = marketGqlFragment!!
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
,
        ResponseField.forString("__typename", "__typename", null, false, null)

      )

      fun map(reader: ResponseReader): Market2 {
        // __typename is declared non-optional in FIELDS, and the !! throws when the response lacks
        // it.
        val typename = reader.readString(FIELDS[0])!!
        // This uses the market's own reader rather than a nested one, because the spread's fields
        // sit directly on the market object.
        val fragments = Fragments.map(reader)
        return Market2(
          typename = typename,
          fragments = fragments
        )
      }
    }
  }

  class Data2(
    val market: Market2
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object:ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(FIELDS[0], market.marshaller())
      }
    }

    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Data2) return false
      if (market != o.market) return false
      return true
    }

    override fun hashCode(): Int = market.hashCode()

    override fun toString(): String = "Data(market=$market)"

    companion object {
      /**
       * The arguments bind id to the marketId variable and pass archived as the literal false,
       * matching the market(...) call in QUERY_DOCUMENT; the field is declared non-nullable.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
        "market", "market", mapOf(
        "id" to mapOf(
          "kind" to "Variable", 
        "variableName" to "marketId"
       ),
        "archived" to "false"
      ), false, null)

      )

      fun map(reader: ResponseReader): Data2 {
        // readObject gives Market2.map a reader scoped to the market object; a null market throws
        // at the !!.
        val market = reader.readObject(FIELDS[0]) { reader -> Market2.map(reader) }
        return Data2(
          market = market!!
        )
      }
    }
  }

  @Transient
  private val variables: Operation.Variables

  init {
    variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // The key "marketId" must match $marketId in QUERY_DOCUMENT, and must stay the same as the
        // key written in marshaller() below.
        result["marketId"] = marketId
        return result
      }

      override fun marshaller(): InputFieldMarshaller = object:InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Writes the value as an Int, matching the Int! type declared for $marketId in
          // QUERY_DOCUMENT.
          writer.writeInt("marketId", marketId)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Delegates to Apollo's composer, where autoPersist and withQueryDocument decide whether the
   * persisted-query id from operationId() and the query text go into the body.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * The data type and the wrapped type are both Data2, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data2?): Data2? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data2> = object:
      ResponseFieldMapper<Data2> {
    override fun map(responseReader: ResponseReader): Data2 = Data2.map(responseReader)
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is MarketQuery) return false
    if (marketId != o.marketId) return false
    return true
  }

  /**
   * The hash is the id itself, so id 42 hashes to 42, which stays consistent with equals.
   */
  override fun hashCode(): Int = marketId

  override fun toString(): String = "AndroidGetMarketV1Query(marketId=$marketId)"

  companion object {
    /**
     * trimMargin strips the leading "|" margins, and minify then compacts the text. The fragment
     * definition must be part of the same document because the query spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query AndroidGetMarketV1(${'$'}marketId: Int!) {
    |  market(id: ${'$'}marketId, archived: false) {
    |    __typename
    |    ...MarketGqlFragment
    |  }
    |}
    |fragment MarketGqlFragment on Market {
    |  __typename
    |  id
    |  android_map_zoom
    |  default_home_screen
    |  latitude
    |  longitude
    |  name
    |  photo {
    |    __typename
    |    url
    |    medium {
    |      __typename
    |      url
    |    }
    |  }
    |  state
    |  tzinfo_name
    |}
    """.trimMargin())

    val OPERATION_ID: String =
        "a51454995df6ab48e37e0cc25b3c8d0ce067483e984699570c44119803efb2eb"

    /**
     * This name must equal the operation name AndroidGetMarketV1 declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidGetMarketV1"
    }
  }
}
