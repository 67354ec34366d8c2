package app.tickets

import parking.BuyAgainGqlFragment

class CheckBuyAgainQuery(val orderNumber: Int) : k.o_2<CheckBuyAgainQuery.Data2, CheckBuyAgainQuery.Data2, k.m_2.c_2>  {

  /**
   * Marked transient so it is skipped when the query object is serialized; it only reads
   * orderNumber and keeps no state of its own.
   */
  @Transient
  private val variables = object : k.m_2.c_2 {
    // The writer and the map from c() must expose the same value under the same key.
    override fun b(): m.f_2 {
      return object : m.f_2 {
        override fun a(writer: m.g) {
          writer.h("orderNumber", orderNumber)        }
      }
    }

    override fun c(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["orderNumber"] = orderNumber
      return result
    }
  }

  override fun e(): String {
    return "9ab78f453105a47dc42c003565cada12742818b18c8a52bf3c5702a4053abbdf"
  }

  override fun b(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): k.n_2 {
    return OPERATION_NAME
  }

  override fun c(data: Data2?): Data2? {
    return data
  }

  override fun f(): k.m_2.c_2 {
    return variables
  }

  override fun a(): m.m_2<Data2> {
    return object : m.m_2<Data2> {
      override fun a(responseReader: m.o_2): Data2 {
        return Data2.invoke(responseReader)
      }
    }
  }

  override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: k.s_2): rd.h_2 {
    return m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Equality and hashCode both depend only on orderNumber, so two queries for the same order count
   * as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) { return true }
    if (other !is CheckBuyAgainQuery) { return false }
    if (orderNumber != other.orderNumber) { return false }
    return true
  }

  /**
   * The order number is used as its own hash, so 1234 hashes to 1234.
   */
  override fun hashCode(): Int {
    return orderNumber
  }

  override fun toString(): String {
    return "AndroidCheckBuyAgainAvailabilityV1Query(orderNumber=${orderNumber})"
  }

  companion object {
    // GraphQL document, minified before it is sent
    private val QUERY_DOCUMENT: String = m.k_2.a("query AndroidCheckBuyAgainAvailabilityV1(\$orderNumber: Int!) {\n" +
            "  me {\n" +
            "    __typename\n" +
            "    parkings(order_number_id: \$orderNumber) {\n" +
            "      __typename\n" +
            "      buy_again_params {\n" +
            "        __typename\n" +
            "        ...BuyAgainGqlFragment\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\nfragment BuyAgainGqlFragment on BuyParkingAgain {\n" +
            "  __typename\n" +
            "  location_id\n" +
            "  vehicle_id\n" +
            "  rate_id\n" +
            "  rate_group_id\n" +
            "  expires_at\n" +
            "  starts_at\n" +
            "  minutes\n" +
            "}")
    private val OPERATION_NAME = object : k.n_2 {
      override fun name(): String {
        return "AndroidCheckBuyAgainAvailabilityV1"
      }
    }
  }

  data class Data2(val me: Me?) : k.m_2.b_2 {
    override fun a(): m.n_2 {
      return object : m.n_2 {
        override fun a(writer: m.p_2) {
          writer.f(FIELDS[0], me?.marshaller())
        }
      }
    }

    override fun toString(): String {
      return "Data(me=${me})"
    }

    companion object {
      /**
       * The boolean matches the property's nullability: true here for the nullable me, false for
       * the required __typename fields elsewhere.
       */
      private val FIELDS = arrayOf(
        k.q_2.g.h("me", "me", null, true, null)
      )

      operator fun invoke(reader: m.o_2): Data2 {
        return Data2(
          me = reader.g<Me>(FIELDS[0]) { reader -> Me.invoke(reader) }
        )
      }
    }
  }

  data class Me(val __typename: String, val parkings: List<Parking>) {
    fun marshaller(): m.n_2 {
      return object : m.n_2 {
        override fun a(writer: m.p_2) {
          writer.e(FIELDS[0], __typename)
          writer.h(FIELDS[1], parkings) { list, listItemWriter ->
            if (list != null) {
              val iterator = list.iterator()
              while (iterator.hasNext()) {
                listItemWriter.b(iterator.next().marshaller())
              }
            }
          }
        }
      }
    }

    companion object {
      /**
       * The argument points at the orderNumber variable instead of holding a value; the name must
       * match the key used in variables and the $orderNumber declaration in the document.
       */
      private val FIELDS = arrayOf(
        k.q_2.g.i("__typename", "__typename", null, false, null),
        k.q_2.g.g("parkings", "parkings", mapOf(
            "order_number_id" to mapOf(
                "kind" to "Variable",
                "variableName" to "orderNumber"
            )
        ), false, null)
      )

      /**
       * The parkings list and every element in it are required; a null list or a null entry throws
       * NullPointerException. An empty list stays empty.
       */
      operator fun invoke(reader: m.o_2): Me {
        return Me(
          __typename = reader.h(FIELDS[0])!!,
          parkings = reader.d<Parking>(FIELDS[1]) { list ->
            list.a { reader -> Parking.invoke(reader) }
          }!!.map { it!! }
        )
      }
    }
  }

  data class Parking(val __typename: String, val buy_again_params: BuyAgainParams?) {
    fun marshaller(): m.n_2 {
      return object : m.n_2 {
        override fun a(writer: m.p_2) {
          writer.e(FIELDS[0], __typename)
          writer.f(FIELDS[1], buy_again_params?.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        k.q_2.g.i("__typename", "__typename", null, false, null),
        k.q_2.g.h("buy_again_params", "buy_again_params", null, true, null)
      )

      operator fun invoke(reader: m.o_2): Parking {
        return Parking(
          __typename = reader.h(FIELDS[0])!!,
          buy_again_params = reader.g<BuyAgainParams>(FIELDS[1]) { reader -> BuyAgainParams.invoke(reader) }
        )
      }
    }
  }

  data class BuyAgainParams(val __typename: String, val fragments: Fragments) {
    fun marshaller(): m.n_2 {
      return object : m.n_2 {
        override fun a(writer: m.p_2) {
          writer.e(FIELDS[0], __typename)
          // Fragment fields go into the same writer, keeping the flat shape that invoke reads
          // back.
          fragments.marshaller().a(writer)
        }
      }
    }

    override fun toString(): String {
      return "Buy_again_params(__typename=${__typename}, fragments=${fragments})"
    }

    data class Fragments(val buyAgainGqlFragment: BuyAgainGqlFragment) {
      fun marshaller(): m.n_2 {
        return object : m.n_2 {
          override fun a(writer: m.p_2) {
            writer.a(buyAgainGqlFragment.marshaller())
          }
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          k.q_2.g.e("__typename", "__typename", null)
        )

        /**
         * The !! turns a missing fragment into a NullPointerException instead of a Fragments
         * holding null.
         */
        operator fun invoke(reader: m.o_2): Fragments {
          return Fragments(
            buyAgainGqlFragment = reader.a(FIELDS[0]) { reader -> BuyAgainGqlFragment.invoke(reader) }!!
          )
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        k.q_2.g.i("__typename", "__typename", null, false, null),
        k.q_2.g.i("__typename", "__typename", null, false, null)
      )

      /**
       * The fragment is read from this same reader, not a nested object, because its fields sit
       * beside __typename inside buy_again_params.
       */
      operator fun invoke(reader: m.o_2): BuyAgainParams {
        return BuyAgainParams(
          __typename = reader.h(FIELDS[0])!!,
          fragments = BuyAgainParams.Fragments.invoke(reader)
        )
      }
    }
  }
}
