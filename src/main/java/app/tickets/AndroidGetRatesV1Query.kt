package app.tickets

import k.q_2
import k.s_2
import m.k_2
import parking.RateFragment
import parking.RateGroupFragment

/**
 * location_id is sent as the location slug; active_at is a GraphQL Float! that limits which rates
 * come back.
 */
data class AndroidGetRatesV1Query(
  val location_id: String,
  val active_at: Double
) : k.o_2<AndroidGetRatesV1Query.Data, AndroidGetRatesV1Query.Data, k.m_2.c_2> {
  @Transient
  private val variables: k.m_2.c_2 = object : k.m_2.c_2 {
    // Keys must match the variable names declared in QUERY_DOCUMENT, without the leading $.
    override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["location_id"] = location_id
      this["active_at"] = active_at
    }

    override fun b(): m.f_2 {
      return m.f_2 { writer ->
        writer.a("location_id", location_id)
        writer.e("active_at", active_at)
      }
    }
  }

  // Operation id
  override fun e(): String = "c193374864010cc3f45e787904c918f89bae24c08f33aa7c2bda81a800fb1cc9"

  // Minified query document
  override fun b(): String = QUERY_DOCUMENT

  override fun f(): k.m_2.c_2 = variables

  override fun c(data: Data): Data = data

  // Reads the response into Data
  override fun a(): m.m_2<Data> =
        m.m_2 { reader -> Data.invoke(reader) }

  // Builds the request body for this operation
  override fun d(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: s_2
  ): rd.h_2 =
      m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): k.n_2 = OPERATION_NAME

  /**
   * location is declared nullable, so a response with no matching location gives Data with
   * location = null.
   */
  data class Data(
    val location: Location?
  ) : k.m_2.b_2 {
    override fun a(): m.n_2 =
            m.n_2 { writer ->
              writer.f(RESPONSE_FIELDS[0], location?.marshaller())
            }

    data class Location(
      val __typename: String,
      val fragments: Fragments
    ) {
      fun marshaller(): m.n_2 = m.n_2 { writer ->
        writer.e(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().a(writer)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
          q_2.g.i("__typename", "__typename", null, false, null),
          q_2.g.i("__typename", "__typename", null, false, null)
        )

        operator fun invoke(reader: m.o_2): Location {
          val __typename = reader.h(RESPONSE_FIELDS[0])!!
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
        /**
         * Both fragments write into the same writer, so their fields merge onto the one location
         * object; the order matches the reads in invoke.
         */
        fun marshaller(): m.n_2 = m.n_2 { writer ->
          writer.a(rateFragment.marshaller())
          writer.a(rateGroupFragment.marshaller())
        }

        companion object {
          private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
            q_2.g.e("__typename", "__typename", null),
            q_2.g.e("__typename", "__typename", null)
          )

          operator fun invoke(reader: m.o_2): Fragments {
            // Both fragments read from the same location object, and each throws if its fragment
            // is absent.
            val rateFragment = reader.a(RESPONSE_FIELDS[0]) { RateFragment.mapper.invoke(it) }!!
            val rateGroupFragment = reader.a(RESPONSE_FIELDS[1]) { RateGroupFragment.Companion(it) }!!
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
       * These arguments mirror the document: slug is bound to the location_id variable and
       * archived is the literal false. Keep both places in step when changing either.
       */
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
        q_2.g.h(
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

      operator fun invoke(reader: m.o_2): Data {
        val location = reader.g(RESPONSE_FIELDS[0]) { Location.invoke(it) }
        return Data(
          location = location
        )
      }
    }
  }

  companion object {
    /**
     * Only rates take active_at; rate_groups are filtered by archived alone, so the same groups
     * come back at any time.
     */
    private val QUERY_DOCUMENT: String = k_2.a(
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

    private val OPERATION_NAME: k.n_2 = object : k.n_2 {
      override fun name(): String = "AndroidGetRatesV1"
    }
  }
}
