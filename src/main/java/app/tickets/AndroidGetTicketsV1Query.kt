package app.tickets

import parking.TicketGqlFragment

data class AndroidGetTicketsV1Query(
  @get:JvmName("page") val page: k.j_2<Int> = k.j_2.a(),
  @get:JvmName("limit") val limit: k.j_2<Int> = k.j_2.a(),
  @get:JvmName("offset") val offset: k.j_2<Int> = k.j_2.a()
) : k.o_2<AndroidGetTicketsV1Query.Data, AndroidGetTicketsV1Query.Data, k.m_2.c_2> {
  @Transient
  private val variables: k.m_2.c_2 = object : k.m_2.c_2()
      {
    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // A variable goes into the map only when its b flag is set. Unset ones are left out
      // entirely. The writer in b() below applies the same test, so the two must change together.
      if (page.b) {
        result["page"] = page.a
      }
      if (limit.b) {
        result["limit"] = limit.a
      }
      if (offset.b) {
        result["offset"] = offset.a
      }
      return result
    }

    override fun b(): m.f_2 {
      return object : m.f_2 {
        override fun a(writer: m.g) {
          if (page.b) {
            writer.h("page", page.a)
          }
          if (limit.b) {
            writer.h("limit", limit.a)
          }
          if (offset.b) {
            writer.h("offset", offset.a)
          }
        }
      }
    }
  }

  override fun f(): k.m_2.c_2 = variables

  override fun name(): k.n_2 = OPERATION_NAME

  override fun e(): String =
      "e7df0f2ffbc4e2dac11cf91b250b5866ef03183fb58843c58c501eb19b67c76d"

  override fun b(): String = QUERY_DOCUMENT

  /**
   * Data is passed through unchanged.
   */
  override fun c(data: Data?): Data? = data

  override fun a(): m.m_2<Data> {
    return object : m.m_2<Data> {
      override fun a(responseReader: m.o_2): Data = Data.map(responseReader)
    }
  }

  override fun d(
    shouldAutoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: k.s_2
  ): rd.h_2 {
    return m.h_2.a(this, shouldAutoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  data class Data(
    @get:JvmName("me") val me: Me?
  ) : k.m_2.b_2 {
    override fun a(): m.n_2 {
      return object : m.n_2 {
        override fun a(writer: m.p_2) {
          writer.f(fields[0], me?.marshaller())
        }
      }
    }

    companion object {
      private val fields: Array<k.q_2> = arrayOf(
          k.q_2.h("me", "me", null, true, null)
          )

      fun map(reader: m.o_2): Data {
        // This field is declared with true, and me may come back null. Data then holds null
        // instead of throwing.
        val me = reader.g<Me>(fields[0]) { reader -> Me.map(reader) }
        return Data(me)
      }
    }
  }

  data class Me(
    @get:JvmName("__typename") val `__typename`: String,
    @get:JvmName("tickets") val tickets: List<Ticket>
  ) {
    fun marshaller(): m.n_2 {
      return object : m.n_2 {
        override fun a(writer: m.p_2) {
          writer.e(fields[0], `__typename`)
          // A null list writes no items.
          writer.h(fields[1], tickets) { list, listItemWriter ->
            if (list != null) {
              for (item in list) {
                listItemWriter.b(item.marshaller())
              }
            }
          }
        }
      }
    }

    companion object {
      private val fields: Array<k.q_2> = arrayOf(
          k.q_2.i("__typename", "__typename", null, false, null),
          k.q_2.g("tickets", "tickets", mapOf(
            "kinds" to listOf("PEEK_TRAVEL", "PARTNER_SALE"),
            "page" to mapOf("kind" to "Variable", "variableName" to "page"),
            "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
            "offset" to mapOf("kind" to "Variable", "variableName" to "offset")),
            false, null)
          )

      fun map(reader: m.o_2): Me {
        // Throws if __typename is absent, since the field is declared with false.
        val `__typename` = reader.h(fields[0])!!
        // A null list throws here, and so does any null element inside it. Tickets is therefore
        // never null and never holds a null.
        val tickets = reader.d<Ticket>(fields[1]) { reader ->
          reader.a<Ticket> { reader -> Ticket.map(reader) }
        }!!.map { it!! }
        return Me(`__typename`, tickets)
      }
    }
  }

  data class Ticket(
    @get:JvmName("__typename") val `__typename`: String,
    @get:JvmName("fragments") val fragments: Fragments
  ) {
    fun marshaller(): m.n_2 {
      return object : m.n_2 {
        override fun a(writer: m.p_2) {
          writer.e(fields[0], `__typename`)
          fragments.marshaller().a(writer)
        }
      }
    }

    data class Fragments(
      @get:JvmName("ticketGqlFragment") val ticketGqlFragment: TicketGqlFragment
    ) {
      fun marshaller(): m.n_2 {
        return object : m.n_2 {
          override fun a(writer: m.p_2) {
            // The fragment writes into this same writer, so its fields sit flat beside the
            // ticket's __typename rather than nested.
            writer.a(ticketGqlFragment.marshaller())
          }
        }
      }

      companion object {
        private val fields: Array<k.q_2> = arrayOf(
            k.q_2.e("__typename", "__typename", null)
            )

        fun map(reader: m.o_2): Fragments {
          val ticketGqlFragment = reader.a<TicketGqlFragment>(fields[0]) { reader ->
            TicketGqlFragment.map(reader)
          }!!
          return Fragments(ticketGqlFragment)
        }
      }
    }

    companion object {
      private val fields: Array<k.q_2> = arrayOf(
          k.q_2.i("__typename", "__typename", null, false, null),
          k.q_2.i("__typename", "__typename", null, false, null)
          )

      fun map(reader: m.o_2): Ticket {
        val `__typename` = reader.h(fields[0])!!
        // Fragments.map reads from the same reader as the ticket, so fragment fields come from the
        // ticket object itself.
        val fragments = Fragments.map(reader)
        return Ticket(`__typename`, fragments)
      }
    }
  }

  companion object {
    /**
     * Field names and arguments in this text must stay in step with the fields arrays used by map
     * and the marshallers.
     */
    private val QUERY_DOCUMENT: String = m.k_2.a(
      """
      |query AndroidGetTicketsV1(${'$'}page: Int, ${'$'}limit: Int, ${'$'}offset: Int) {
      |  me {
      |    __typename
      |    tickets(kinds: [PEEK_TRAVEL, PARTNER_SALE], page: ${'$'}page, limit: ${'$'}limit, offset: ${'$'}offset) {
      |      __typename
      |      ...TicketGqlFragment
      |    }
      |  }
      |}
      |fragment TicketGqlFragment on Ticket {
      |  __typename
      |  id
      |  banner_url
      |  confirmation_number
      |  description
      |  cancelled_at
      |  starts_at
      |  ends_at
      |  external_product_id
      |  kind
      |  logo_url
      |  order_number_id
      |  partner_product_id
      |  prices {
      |    __typename
      |    id
      |    amount
      |    quantity
      |    kind
      |  }
      |  product_name
      |  product_redemption_instructions
      |  time_zone
      |  total_amount
      |  tzinfo_name
      |}
      """.trimMargin()
    )

    private val OPERATION_NAME: k.n_2 = object : k.n_2 {
      override fun name(): String = "AndroidGetTicketsV1"
    }
  }
}
