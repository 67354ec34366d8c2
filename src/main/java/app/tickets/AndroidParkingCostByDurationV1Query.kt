/*
 * Builds a GraphQL query that asks the server for the parking cost at one location between a start
 * and an end time, and reads the reply into typed objects. The constructor arguments feed a
 * variables object, which supplies both a value map and a marshaller; optional arguments are
 * written only when their Input is defined. A request body is composed from this operation, its
 * identifier, the minified QUERY_DOCUMENT and those variables. The reply is read through Data,
 * then Parking_cost_by_time, then Fragments, which hands the cost fields to
 * ParkingCostGqlFragment. The payment method, source and partner product kinds are fixed in the
 * document rather than taken from variables.
 */
package app.tickets

import api.model.PartnerProductPriceArgument
import api.model.ProductInput
import api.model.PurchaseType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import parking.ParkingCostGqlFragment

/**
 * Plain properties map to the non-null (!) variables of the query and are always sent;
 * Input-wrapped properties map to the nullable ones and may be left out. startTime and endTime are
 * Doubles because the schema declares them as Float.
 */
data class AndroidParkingCostByDurationV1Query(
        val applyWallet: Boolean,
        val endTime: Double,
        val locationId: Int,
        val parkingType: PurchaseType,
        val partnerProducts: Input<List<PartnerProductPriceArgument>>,
        val peekTravelProducts: Input<List<ProductInput>>,
        val startTime: Double,
        val vehicleIds: Input<List<Int>>,
        val promoCode: Input<String>,
        val rateGroupId: Input<Int>
) : GeneratedQuery<AndroidParkingCostByDurationV1Query.Data, AndroidParkingCostByDurationV1Query.Data, Variables> {
  /**
   * Fixed identifier string for this operation, handed to the request body composer with the
   * query; it must be kept with QUERY_DOCUMENT as it is and never built at run time.
   */
  override fun operationId(): String = "90fbd70498dd41f893a373f4d84fbe210b4cbcf740c996b99bff586ebb1f2348"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the parsed result is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each response is parsed by the Data companion's invoke, which reads the single root field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * The two flags decide whether the operation identifier, the full query text or both go into the
   * body; the variables marshaller below supplies the variables part.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Built from the constructor properties, so it is marked transient to keep it out of the
   * serialized form of the query object.
   */
  @Transient
  private val variables: Variables = object : Variables() {
    // Required keys are always present. An optional key is added only when its Input is defined,
    // so an absent Input leaves the key out, while a defined Input holding null adds the key with
    // a null value.
    override fun valueMap(): Map<String, Any?> {
      val builder = mutableMapOf<String, Any?>()
      builder["applyWallet"] = applyWallet
      builder["endTime"] = endTime
      builder["locationId"] = locationId
      builder["parkingType"] = parkingType
      if (partnerProducts.defined) {
        builder["partnerProducts"] = partnerProducts.value
      }
      if (peekTravelProducts.defined) {
        builder["peekTravelProducts"] = peekTravelProducts.value
      }
      builder["startTime"] = startTime
      if (vehicleIds.defined) {
        builder["vehicleIds"] = vehicleIds.value
      }
      if (promoCode.defined) {
        builder["promoCode"] = promoCode.value
      }
      if (rateGroupId.defined) {
        builder["rateGroupId"] = rateGroupId.value
      }
      return builder
    }

    // Writes the same fields as valueMap in the same order. parkingType goes out as its rawValue
    // string, the name the server expects for the enum.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeBoolean("applyWallet", applyWallet)
      writer.writeDouble("endTime", endTime)
      writer.writeInt("locationId", locationId)
      writer.writeString("parkingType", parkingType.rawValue)
      if (partnerProducts.defined) {
        // When the Input is defined but holds null, let yields null, so writeList gets null and an
        // explicit null is sent. Otherwise each item is written through its own marshaller as a
        // nested object.
        writer.writeList("partnerProducts", partnerProducts.value?.let { it ->
          InputFieldWriter.ListWriter { listItemWriter ->
            it.forEach { it ->
              listItemWriter.writeObject(it.marshaller())
            }
          }
        })
      }
      if (peekTravelProducts.defined) {
        writer.writeList("peekTravelProducts", peekTravelProducts.value?.let { it ->
          InputFieldWriter.ListWriter { listItemWriter ->
            it.forEach { it ->
              listItemWriter.writeObject(it.marshaller())
            }
          }
        })
      }
      writer.writeDouble("startTime", startTime)
      if (vehicleIds.defined) {
        // Vehicle ids are written one by one as plain ints; an empty list gives an empty list in
        // the request.
        writer.writeList("vehicleIds", vehicleIds.value?.let { it ->
          InputFieldWriter.ListWriter { listItemWriter ->
            it.forEach { it ->
              listItemWriter.writeInt(it)
            }
          }
        })
      }
      if (promoCode.defined) {
        writer.writeString("promoCode", promoCode.value)
      }
      if (rateGroupId.defined) {
        writer.writeInt("rateGroupId", rateGroupId.value)
      }
    }
  }

  /**
   * Root of the reply: the single parking_cost_by_time field, which is not nullable.
   */
  data class Data(
      val parking_cost_by_time: Parking_cost_by_time
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          parking_cost_by_time.marshaller())
    }

    companion object {
      /**
       * Mirrors the arguments in QUERY_DOCUMENT. Entries of kind Variable name the query variable
       * they take their value from, and the others are literals (CARD, ANDROID and the two product
       * kinds). Keep this map and the document in step when changing either.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("parking_cost_by_time",
          "parking_cost_by_time", mapOf<String, Any>(
          "apply_wallet_credit" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "applyWallet"),
          "expires_at" to mapOf<String, Any>("kind" to "Variable", "variableName" to "endTime"),
          "location_id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "locationId"),
          "payment_method_type" to "CARD",
          "parking_time_type" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "parkingType"),
          "partner_product_kinds" to listOf("PEEK_TRAVEL", "PARTNER_SALE"),
          "partner_product_prices" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "partnerProducts"),
          "peek_travel_products" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "peekTravelProducts"),
          "promo_code" to mapOf<String, Any>("kind" to "Variable", "variableName" to "promoCode"),
          "rate_group_id" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "rateGroupId"),
          "source" to "ANDROID",
          "starts_at" to mapOf<String, Any>("kind" to "Variable", "variableName" to "startTime"),
          "vehicle_ids" to mapOf<String, Any>("kind" to "Variable", "variableName" to "vehicleIds")
      ), false, null))

      /**
       * The !! turns a null parking_cost_by_time in the reply into a NullPointerException rather
       * than a Data holding null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          parking_cost_by_time = reader.readObject<Parking_cost_by_time>(RESPONSE_FIELDS[0]) { reader ->
            Parking_cost_by_time(reader)
          }!!
      )
    }
  }

  /**
   * Carries the reply's type name together with the fragment that holds the actual cost fields.
   */
  data class Parking_cost_by_time(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer after __typename, so its fields land in the same
      // object rather than in a nested one.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * __typename is required and the !! fails on null. Fragments is read from the same reader,
       * because the fragment fields sit at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): Parking_cost_by_time = Parking_cost_by_time(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )
    }

    data class Fragments(
        val parkingCostGqlFragment: ParkingCostGqlFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(parkingCostGqlFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename and has no type conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The whole fragment is mapped by ParkingCostGqlFragment.map; the !! makes a missing
          // fragment fail here instead of later.
          val parkingCostGqlFragment = reader.readFragment<ParkingCostGqlFragment>(RESPONSE_FIELDS[0]) { reader ->
            ParkingCostGqlFragment.map(reader)
          }!!
          return Fragments(
              parkingCostGqlFragment = parkingCostGqlFragment
          )
        }
      }
    }
  }

  companion object {
    /**
     * The ${'$'} pieces keep Kotlin from reading the GraphQL $ variables as string templates.
     * trimMargin strips the leading | markers, and the minifier then compacts the whitespace. Both
     * fragment definitions are included because every fragment spread in a GraphQL document must
     * be defined in it, including the nested CalculateTicketGqlFragment used under tickets.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query AndroidParkingCostByDurationV1(${'$'}applyWallet: Boolean!, ${'$'}endTime: Float!, ${'$'}locationId: Int!, ${'$'}parkingType: ParkingEntity!, ${'$'}partnerProducts: [PartnerProductPriceArgument!], ${'$'}peekTravelProducts: [PeekTravelProductInput!], ${'$'}startTime: Float!, ${'$'}vehicleIds: [Int!], ${'$'}promoCode: String, ${'$'}rateGroupId: Int) {
        |  parking_cost_by_time(apply_wallet_credit: ${'$'}applyWallet, expires_at: ${'$'}endTime, location_id: ${'$'}locationId, payment_method_type: CARD, parking_time_type: ${'$'}parkingType, partner_product_kinds: [PEEK_TRAVEL, PARTNER_SALE], partner_product_prices: ${'$'}partnerProducts, peek_travel_products: ${'$'}peekTravelProducts, promo_code: ${'$'}promoCode, rate_group_id: ${'$'}rateGroupId, source: ANDROID, starts_at: ${'$'}startTime, vehicle_ids: ${'$'}vehicleIds) {
        |    __typename
        |    ...ParkingCostGqlFragment
        |  }
        |}
        |fragment ParkingCostGqlFragment on ParkingCost {
        |  __typename
        |  cc_processing_fee
        |  cc_processing_fee_status
        |  available_wallet_balance
        |  discount_amount
        |  message
        |  parking_starts_at
        |  parking_expires_at
        |  promo_code_available
        |  purchase_amount
        |  rate_amount
        |  rate_details_message
        |  total
        |  total_without_discount
        |  promotion {
        |    __typename
        |    message
        |    discount_type
        |    promotion_type
        |  }
        |  purchase_details {
        |    __typename
        |    kind
        |    title
        |    subtitle
        |    value
        |  }
        |  accessible_partner_products {
        |    __typename
        |    id
        |    banner_url
        |    company_name
        |    kind
        |    logo_url
        |    max_quantity
        |    min_amount
        |    min_amount_percentage
        |    name
        |    redemption_instructions_html
        |    sub_description
        |    subtitle
        |    available_start_times {
        |      __typename
        |      text
        |      durations {
        |        __typename
        |        id
        |        minutes
        |        text
        |        tickets {
        |          __typename
        |          amount
        |          amount_percentage
        |          id
        |          kind
        |          max_quantity
        |          min_quantity
        |          title
        |        }
        |      }
        |    }
        |  }
        |  tickets {
        |    __typename
        |    ...CalculateTicketGqlFragment
        |  }
        |}
        |fragment CalculateTicketGqlFragment on Ticket {
        |  __typename
        |  partner_product_id
        |  external_product_id
        |  banner_url
        |  confirmation_number
        |  description
        |  ends_at
        |  starts_at
        |  kind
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

    /**
     * Must match the operation name after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidParkingCostByDurationV1"
    }
  }
}
