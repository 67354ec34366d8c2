/*
 * Builds a GraphQL query that asks, for one order number, for the current user's parkings and
 * their buy-again parameters, and turns the response into typed Kotlin objects. The query class
 * gives Apollo the minified document, the operation name, a fixed id and the single orderNumber
 * variable. Apollo's composer then builds the request body. Responses are read top-down:
 * Data2.invoke reads me, Me.invoke reads each Parking, Parking reads an optional BuyAgainParams,
 * and that reads its fragment through BuyAgainGqlFragment.map. Each data class also has a
 * marshaller that writes the same fields back out, using the same FIELDS arrays the readers use.
 */
package app.tickets

import parking.BuyAgainGqlFragment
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

class CheckBuyAgainQuery(val orderNumber: Int) : GeneratedQuery<CheckBuyAgainQuery.Data2, CheckBuyAgainQuery.Data2, Operation.Variables>  {

  /**
   * Transient keeps this anonymous variables object out of Java serialization of the query; it
   * reads orderNumber from the enclosing instance on every call.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // The writer and the map from valueMap() must expose the same value under the same key.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Writes orderNumber as an Int under the name the document declares as $orderNumber:
          // Int!, so a query built for order 42 sends orderNumber=42.
          writer.writeInt("orderNumber", orderNumber)        }
      }
    }

    // Builds a new map on every call, so a caller that changes the returned map does not change
    // later results.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["orderNumber"] = orderNumber
      return result
    }
  }

  /**
   * Constant that does not depend on orderNumber, so every instance of this query returns the same
   * value.
   */
  override fun operationId(): String {
    return "9ab78f453105a47dc42c003565cada12742818b18c8a52bf3c5702a4053abbdf"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The response type and the wrapped type are both Data2, so the data passes through unchanged,
   * including null.
   */
  override fun wrapData(data: Data2?): Data2? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Each call returns a new mapper that delegates to Data2.invoke, the root of the read chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
    return object : ResponseFieldMapper<Data2> {
      override fun map(responseReader: ResponseReader): Data2 {
        return Data2.invoke(responseReader)
      }
    }
  }

  /**
   * Delegates to Apollo's composer, passing this query, the caller's flags and the scalar adapters
   * unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Equality rests on orderNumber alone, and hashCode returns that same Int, so two queries for
   * the same order are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) { return true }
    if (other !is CheckBuyAgainQuery) { return false }
    if (orderNumber != other.orderNumber) { return false }
    return true
  }

  override fun hashCode(): Int {
    return orderNumber
  }

  override fun toString(): String {
    return "AndroidCheckBuyAgainAvailabilityV1Query(orderNumber=${orderNumber})"
  }

  companion object {
    // GraphQL document, minified before it is sent
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AndroidCheckBuyAgainAvailabilityV1(\$orderNumber: Int!) {\n" +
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
    /**
     * This name must match the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME = object : OperationName {
      override fun name(): String {
        return "AndroidCheckBuyAgainAvailabilityV1"
      }
    }
  }

  /**
   * Root of the response; me is nullable, so a response without me yields Data2(me = null) instead
   * of failing.
   */
  data class Data2(val me: Me?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When me is null, the writer receives null for the field rather than the field being
          // skipped.
          writer.writeObject(FIELDS[0], me?.marshaller())
        }
      }
    }

    override fun toString(): String {
      return "Data(me=${me})"
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forObject("me", "me", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data2 {
        return Data2(
          me = reader.readObject<Me>(FIELDS[0]) { reader -> Me.invoke(reader) }
        )
      }
    }
  }

  /**
   * Both fields are required: the reader asserts __typename and the parkings list with !!, and it
   * asserts each list element too, so a missing value or a null element throws
   * NullPointerException.
   */
  data class Me(val __typename: String, val parkings: List<Parking>) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // Items are written in list order, each through its own Parking marshaller; a null list
          // writes no items.
          writer.writeList(FIELDS[1], parkings) { list, listItemWriter ->
            if (list != null) {
              val iterator = list.iterator()
              while (iterator.hasNext()) {
                listItemWriter.writeObject(iterator.next().marshaller())
              }
            }
          }
        }
      }
    }

    companion object {
      /**
       * The parkings field records its order_number_id argument as a reference to the orderNumber
       * variable rather than as a literal, which matches the argument in the document.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("parkings", "parkings", mapOf(
            "order_number_id" to mapOf(
                "kind" to "Variable",
                "variableName" to "orderNumber"
            )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Me {
        return Me(
          __typename = reader.readString(FIELDS[0])!!,
          parkings = reader.readList<Parking>(FIELDS[1]) { list ->
            list.readObject { reader -> Parking.invoke(reader) }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * Only __typename is required here; buy_again_params may be absent and is then kept as null.
   */
  data class Parking(val __typename: String, val buy_again_params: BuyAgainParams?) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], buy_again_params?.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("buy_again_params", "buy_again_params", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Parking {
        return Parking(
          __typename = reader.readString(FIELDS[0])!!,
          buy_again_params = reader.readObject<BuyAgainParams>(FIELDS[1]) { reader -> BuyAgainParams.invoke(reader) }
        )
      }
    }
  }

  /**
   * The fragment's fields sit on the same object as __typename, so invoke hands the same reader to
   * Fragments instead of reading a nested object.
   */
  data class BuyAgainParams(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // The fragment writes into the same writer, so its fields come out beside __typename
          // instead of being nested under another key.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    override fun toString(): String {
      return "Buy_again_params(__typename=${__typename}, fragments=${fragments})"
    }

    data class Fragments(val buyAgainGqlFragment: BuyAgainGqlFragment) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(buyAgainGqlFragment.marshaller())
          }
        }
      }

      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The readFragment result is asserted with !!, so reading throws NullPointerException when
         * that result is null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            buyAgainGqlFragment = reader.readFragment(FIELDS[0]) { reader -> BuyAgainGqlFragment.map(reader) }!!
          )
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BuyAgainParams {
        return BuyAgainParams(
          __typename = reader.readString(FIELDS[0])!!,
          fragments = BuyAgainParams.Fragments.invoke(reader)
        )
      }
    }
  }
}
