/*
 * Defines a fixed GraphQL query for markets that are unarchived and visible, sorted by name
 * ascending, together with the types that read and write its response. The Apollo client takes the
 * request shape from operationId, queryDocument, variables and name, and parses replies through
 * responseFieldMapper. Parsing runs from Data2.map to Market2.map to Fragments.map, and then to
 * MarketGqlFragment.map. Each marshaller walks the same path in reverse. The query has no
 * variables, so every request is identical.
 */
package app.tickets

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import parking.MarketGqlFragment
import okio.ByteString

/**
 * Get Markets Query
 * Queries for markets data
 */
class AndroidGetAllMarketsV1Query  : GeneratedQuery<AndroidGetAllMarketsV1Query.Data2, AndroidGetAllMarketsV1Query.Data2, Operation.Variables> {


  /**
   * Apollo passes the reader for the response's data object here, and Data2.map builds the whole
   * result tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
    return ResponseFieldMapper {
      Data2.map(it)
    }
  }  

  override fun queryDocument(): String {
    return QUERY_DOCUMENT    
}

companion object {

    /**
     * Returned by operationId(), so the request body composer can identify this operation without
     * relying on the document text.
     */
    const val OPERATION_ID: String = "9658dccec026f1498c3dae8ab6daa814904c132c9c5e5d4f8c9437e5f9e9b65d"

    /**
     * Built once when the companion loads. trimMargin removes everything up to each leading "|",
     * and minify then collapses the whitespace. The fragment definition must travel with the query
     * because the server resolves ...MarketGqlFragment from it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query AndroidGetAllMarketsV1 {
        |  markets(archived: false, visible: true, sort_by: {name: ASC}) {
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
        """.trimMargin()
    )

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "AndroidGetAllMarketsV1"
      }
    }
  }

  /**
   * The composer pulls the operation ID, document, variables and name back from this object, and
   * the two flags decide whether the document text and persisted-query data go into the body.
   */
  override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
        )
    }

  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * All arguments are written into the document itself, so nothing is sent as variables.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * The data type and the result type are the same, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data2?): Data2? {
    return data
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }


  class Market2(val __typename: String, val fragments: Fragments) {



    /**
     * Writes __typename first and then the fragment's fields to the same writer, in the same order
     * that map reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS.get(0), __typename)
          fragments.marshaller().marshal(writer)

      }
    }

    companion object {


      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))


      /**
       * A missing __typename throws a NullPointerException through !!. The same reader is then
       * handed to Fragments.map, so the fragment fields are read from this market object, not from
       * a nested one.
       */
      fun map(reader: ResponseReader): Market2 {
          val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
          val fragments = Fragments.map(reader)
           return Market2(__typename, fragments)
      }
  }


    override  fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Market2) {
        return false
      }
      val that = other as Market2?
      if (this.__typename != that!!.__typename) {
        return false
      }
      if (this.fragments != that!!.fragments) {
        return false
      }

      return true
    }


    override  fun hashCode(): Int {
      // Combines the same two fields that equals compares, so equal markets always produce equal
      // hash codes.
      return __typename.hashCode() * 31 + fragments.hashCode()
    }

    override  fun toString(): String {
      return ("Market("
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + ")")
    }



    class Fragments(val marketGqlFragment: MarketGqlFragment) {



      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeFragment(marketGqlFragment.marshaller())
        }
      }

      companion object {


        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))


        fun map(reader: ResponseReader): Fragments {
            // The lambda parses the fragment's own fields. A null fragment result throws a
            // NullPointerException through !!.
            val marketGqlFragment = reader.readFragment(RESPONSE_FIELDS.get(0)) { reader -> MarketGqlFragment.map(reader) }!!
             return Fragments(marketGqlFragment)
        }
    }


      override  fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        val that = other as Fragments?
        if (this.marketGqlFragment != that!!.marketGqlFragment) {
          return false
        }

        return true
      }


      override  fun hashCode(): Int {
        return marketGqlFragment.hashCode()
      }

      override  fun toString(): String {
        return ("Fragments("
            + "marketGqlFragment=" + marketGqlFragment
            + ")")
      }



    }

  }

  class Data2(val markets: List<Market2>) : Operation.Data {



  override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeList(RESPONSE_FIELDS.get(0), markets) { listItems, listItemWriter -> listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) } }

      }
    }

  companion object {


    /**
     * This argument map mirrors the markets arguments in QUERY_DOCUMENT, so this field description
     * matches the query as sent.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("markets", "markets", mapOf("archived" to "false", "visible" to "true", "sort_by" to mapOf("name" to "ASC")), false, null))


    fun map(reader: ResponseReader): Data2 {
        // Every list item is read as an object and mapped to a Market2. A null list or a null
        // element throws through !!, while an empty list gives a Data2 with no markets.
        val markets = reader.readList(RESPONSE_FIELDS.get(0)) { reader -> reader.readObject { reader -> Market2.map(reader) } }!!.map { it!! }
   
         return Data2(markets)
    }
}


  /**
   * List equality compares the elements pairwise, so this relies on Market2.equals and, through
   * it, on Fragments.equals.
   */
  override  fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Data2) {
      return false
    }
    val that = other as Data2?
    if (this.markets != that!!.markets) {
      return false
    }

    return true
  }


  override  fun hashCode(): Int {
    return markets.hashCode()
  }

  override  fun toString(): String {
    return ("Data("
        + "markets=" + markets
        + ")")
  }



}



}
