package app.tickets

import parking.MarketGqlFragment

class MarketQuery(
  val marketId: Int
) : k.o_2<MarketQuery.Data2, MarketQuery.Data2, k.m_2.c_2> {
  class Market2(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): m.n_2 = object:m.n_2 {
      override fun a(writer: m.p_2) {
        writer.e(FIELDS[0], typename)
        // The fragment writes into the same writer, after typename, at the same object level.
        fragments.marshaller().a(writer)
      }
    }

    override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is Market2) return false
      if (typename != o.typename) return false
      if (fragments != o.fragments) return false
      return true
    }

    override fun hashCode(): Int = 31 * typename.hashCode() + fragments.hashCode()

    override fun toString(): String = "Market(__typename=$typename, fragments=$fragments)"

    class Fragments(
      val marketGqlFragment: MarketGqlFragment
    ) {
      fun marshaller(): m.n_2 = object:m.n_2 {
        override fun a(writer: m.p_2) {
          writer.a(marketGqlFragment.marshaller())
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
        private val FIELDS: Array<k.q_2> = arrayOf(
          k.q_2.g.e("__typename", "__typename", null)
        )

        fun map(reader: m.o_2): Fragments {
          // The !! throws NullPointerException when the fragment is absent, instead of building
          // Fragments with null.
          val marketGqlFragment = reader.a(FIELDS[0]) { reader -> MarketGqlFragment.FACTORY.map(reader)}
          return Fragments(
            marketGqlFragment = marketGqlFragment!!
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<k.q_2> = arrayOf(
        k.q_2.g.i("__typename", "__typename", null, false, null)
,
        k.q_2.g.i("__typename", "__typename", null, false, null)

      )

      fun map(reader: m.o_2): Market2 {
        val typename = reader.h(FIELDS[0])!!
        // Fragments reads from the same reader as typename, so the fragment's fields sit on the
        // market object itself rather than a nested one.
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
  ) : k.m_2.b_2 {
    override fun a(): m.n_2 = object:m.n_2 {
      override fun a(writer: m.p_2) {
        writer.f(FIELDS[0], market.marshaller())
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
       * The argument map mirrors market(id: $marketId, archived: false) in QUERY_DOCUMENT; "id"
       * names the variable and "archived" is a constant, so both places must change together.
       */
      private val FIELDS: Array<k.q_2> = arrayOf(
        k.q_2.g.h(
        "market", "market", mapOf(
        "id" to mapOf(
          "kind" to "Variable", 
        "variableName" to "marketId"
       ),
        "archived" to "false"
      ), false, null)

      )

      fun map(reader: m.o_2): Data2 {
        // A null market fails here with NullPointerException rather than producing Data2.
        val market = reader.g(FIELDS[0]) { reader -> Market2.map(reader) }
        return Data2(
          market = market!!
        )
      }
    }
  }

  /**
   * Transient, so it is left out of serialization; its contents come only from marketId.
   */
  @Transient
  private val variables: k.m_2.c_2

  init {
    variables = object: k.m_2.c_2 {
      override fun c(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // The key "marketId" must match $marketId in QUERY_DOCUMENT, and must stay the same as the
        // key written in b() below.
        result["marketId"] = marketId
        return result
      }

      override fun b(): m.f_2 = object:m.f_2 {
        override fun a(writer: m.g) {
          writer.h("marketId", marketId)
        }
      }
    }
  }

  override fun b(): String = QUERY_DOCUMENT

  override fun d(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: k.s_2
  ): rd.h_2 =
      m.h_2.a(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun c(data: Data2): Data2 = data

  override fun name(): k.n_2 = OPERATION_NAME

  override fun e(): String = OPERATION_ID

  override fun f(): k.m_2.c_2 = variables

  override fun a(): m.m_2<Data2> = object:
      m.m_2<Data2> {
    override fun a(responseReader: m.o_2): Data2 = Data2.map(responseReader)
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is MarketQuery) return false
    if (marketId != o.marketId) return false
    return true
  }

  /**
   * equals compares only marketId, so the id alone is a consistent hash.
   */
  override fun hashCode(): Int = marketId

  override fun toString(): String = "AndroidGetMarketV1Query(marketId=$marketId)"

  companion object {
    /**
     * Raw strings have no escapes, so ${'$'} puts a literal $ before marketId; trimMargin strips
     * each line up to and including its leading '|'.
     */
    val QUERY_DOCUMENT: String = m.k_2.a("""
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

    val OPERATION_NAME: k.n_2 = object : k.n_2 {
      override fun name(): String = "AndroidGetMarketV1"
    }
  }
}
