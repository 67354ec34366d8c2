/*
 * Defines a GraphQL mutation that extends an existing parking order. The constructor values become
 * request variables. The minified query document, the fixed operation id and the operation name
 * describe the request. The response is parsed through Data, Extend_parking and Fragments into a
 * ParkingGqlFragment. The three required arguments are always sent, and each optional Input is
 * sent only when it is defined. Parsing runs Data.invoke, then Extend_parking.invoke, then
 * Fragments.invoke, all reading from one ResponseReader, so the marshallers write fields in that
 * same order.
 */
package mutation

import api.model.PaymentMethod2
import com.apollographql.apollo.api.Input
import apollo.GeneratedMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import parking.ParkingGqlFragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "RedundantIf", "ReplaceArrayEqualityOpWithArraysEquals",
    "LiftReturnOrAssignment")
/**
 * Each Input defaults to absent, which drops the argument from the request entirely. An Input that
 * is defined but holds null sends an explicit null instead.
 */
data class AndroidExtendParkingV1Mutation(
  val applyWalletPayment: Boolean,
  val order_number_id: Int,
  val savePaymentMethod: Boolean,
  val cardId: Input<Int> = Input.absent(),
  val token: Input<String> = Input.absent(),
  val paymentMethodType: Input<PaymentMethod2> = Input.absent(),
  val duration: Input<Int> = Input.absent(),
  val promoCode: Input<String> = Input.absent(),
  val rateId: Input<Int> = Input.absent(),
  val latitude: Input<Double> = Input.absent(),
  val longitude: Input<Double> = Input.absent()
) : GeneratedMutation<AndroidExtendParkingV1Mutation.Data, AndroidExtendParkingV1Mutation.Data, Operation.Variables> {
  /**
   * This constant id travels alongside QUERY_DOCUMENT, so if the document text is edited this
   * value must be kept consistent with it.
   */
  override fun operationId(): String =
      "1da0596e6314d91600341359c17f06ea5cd6892f40a763b538e0faa36f7c076c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to the library composer, whose flags decide whether the id, the full document text,
   * or both go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * The wrapped data type is Data itself, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for parsing the response: the reader goes to Data.invoke, which starts the nested
   * read chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
  }

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A LinkedHashMap keeps insertion order: the required variables come first, then the
      // optional ones in constructor order.
      val result = LinkedHashMap<String, Any?>()
      result["applyWalletPayment"] = applyWalletPayment
      result["order_number_id"] = order_number_id
      result["savePaymentMethod"] = savePaymentMethod
      // For example, with cardId = Input.absent() no "cardId" key is added, while
      // Input.fromNullable(null) adds "cardId" with a null value.
      if (cardId.defined) {
        result["cardId"] = cardId.value
      }
      if (token.defined) {
        result["token"] = token.value
      }
      if (paymentMethodType.defined) {
        result["paymentMethodType"] = paymentMethodType.value
      }
      if (duration.defined) {
        result["duration"] = duration.value
      }
      if (promoCode.defined) {
        result["promoCode"] = promoCode.value
      }
      if (rateId.defined) {
        result["rateId"] = rateId.value
      }
      if (latitude.defined) {
        result["latitude"] = latitude.value
      }
      if (longitude.defined) {
        result["longitude"] = longitude.value
      }
      return result
    }

    // Writes the same names, in the same order and under the same defined checks as valueMap, so
    // the two must be edited together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeBoolean("applyWalletPayment", applyWalletPayment)
      it.writeInt("order_number_id", order_number_id)
      it.writeBoolean("savePaymentMethod", savePaymentMethod)
      if (cardId.defined) {
        it.writeInt("cardId", cardId.value)
      }
      if (token.defined) {
        it.writeString("token", token.value)
      }
      if (paymentMethodType.defined) {
        // The enum is sent as its rawValue string, and a defined-but-null value stays null through
        // the safe call.
        it.writeString("paymentMethodType", paymentMethodType.value?.rawValue)
      }
      if (duration.defined) {
        it.writeInt("duration", duration.value)
      }
      if (promoCode.defined) {
        it.writeString("promoCode", promoCode.value)
      }
      if (rateId.defined) {
        it.writeInt("rateId", rateId.value)
      }
      if (latitude.defined) {
        // Coordinates are written as doubles to match the GraphQL Float type declared for them in
        // QUERY_DOCUMENT.
        it.writeDouble("latitude", latitude.value)
      }
      if (longitude.defined) {
        it.writeDouble("longitude", longitude.value)
      }
    }
  }

  /**
   * Root of the response. It holds the single extend_parking object returned by the mutation.
   */
  public data class Data(
    public val extend_parking: Extend_parking
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{
      // Uses FIELDS[0] so that the response name and arguments match the read performed in invoke.
      it.writeObject(FIELDS[0], extend_parking.marshaller())
    }

    public companion object {
      /**
       * Maps each server argument to the variable that feeds it. Several names differ: minutes
       * takes duration, parking_time_rate_id takes rateId, and apply_wallet_credit takes
       * applyWalletPayment. source is a literal rather than a variable. Each variableName must
       * match a key written by valueMap.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("extend_parking", "extend_parking",
            mapOf("apply_wallet_credit" to
            mapOf("kind" to "Variable",
            "variableName" to "applyWalletPayment"),
            "card_id" to mapOf("kind"
            to "Variable", "variableName" to "cardId"),
            "latitude" to mapOf("kind"
            to "Variable", "variableName" to "latitude"),
            "longitude" to mapOf("kind"
            to "Variable", "variableName" to "longitude"),
            "minutes" to mapOf("kind"
            to "Variable", "variableName" to "duration"),
            "order_number_id" to mapOf("kind"
            to "Variable", "variableName" to
            "order_number_id"),
            "parking_time_rate_id" to mapOf("kind"
            to "Variable", "variableName" to
            "rateId"),
            "payment_method_type" to mapOf("kind"
            to "Variable", "variableName" to
            "paymentMethodType"),
            "promo_code" to mapOf("kind"
            to "Variable", "variableName" to
            "promoCode"),
            "save_payment_method" to mapOf("kind"
            to "Variable", "variableName" to
            "savePaymentMethod"), "source" to "ANDROID",
            "token" to mapOf("kind"
            to "Variable", "variableName" to "token")), false, null)
            )

      /**
       * The field is declared non-optional. Because of the !!, a null extend_parking in the
       * response makes parsing throw a NullPointerException.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val extend_parking = reader.readObject<Extend_parking>(FIELDS[0]) {
            Extend_parking.invoke(it)
        }!!
        return Data(extend_parking = extend_parking)
      }
    }
  }

  public data class Extend_parking(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment fields into the same writer, which mirrors the
     * read order in invoke.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{
      it.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
          null, false, null))

      public operator fun invoke(reader: ResponseReader): Extend_parking {
        // A missing __typename throws here because of the !!.
        val __typename = reader.readString(FIELDS[0])!!
        // The fragment fields sit at the same level as __typename, so Fragments reads from this
        // same reader rather than from a nested object.
        val fragments = Fragments.invoke(reader)
        return Extend_parking(__typename = __typename, fragments = fragments)
      }
    }

    public data class Fragments(
      public val parkingGqlFragment: ParkingGqlFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{
        it.writeFragment(parkingGqlFragment.marshaller())
      }

      public companion object {
        /**
         * The fragment entry is keyed on __typename and carries no type conditions.
         */
        public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // ParkingGqlFragment.map parses all of the fragment's fields, and the !! makes a null
          // result throw.
          val parkingGqlFragment = reader.readFragment<ParkingGqlFragment>(FIELDS[0]) {
              ParkingGqlFragment.map(it) }!!
          return Fragments(parkingGqlFragment = parkingGqlFragment)
        }
      }
    }
  }

  public companion object {
    /**
     * The raw string writes ${'$'} to produce a literal dollar sign, because a bare $ would start
     * a Kotlin template. trimMargin strips the leading pipe prefixes, and minify compacts the
     * whitespace. Every fragment referenced is defined here, including the
     * PaymentMethodGqlFragment and PurchaseDetailsGqlFragment that ParkingGqlFragment spreads, so
     * the document is self-contained.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AndroidExtendParkingV1(${'$'}applyWalletPayment: Boolean!, ${'$'}order_number_id: Int!, ${'$'}savePaymentMethod: Boolean!, ${'$'}cardId: Int, ${'$'}token: String, ${'$'}paymentMethodType: PaymentMethodEntity, ${'$'}duration: Int, ${'$'}promoCode: String, ${'$'}rateId: Int, ${'$'}latitude: Float, ${'$'}longitude: Float) {
      |  extend_parking(apply_wallet_credit: ${'$'}applyWalletPayment, card_id: ${'$'}cardId, latitude: ${'$'}latitude, longitude: ${'$'}longitude, minutes: ${'$'}duration, order_number_id: ${'$'}order_number_id, parking_time_rate_id: ${'$'}rateId, payment_method_type: ${'$'}paymentMethodType, promo_code: ${'$'}promoCode, save_payment_method: ${'$'}savePaymentMethod, source: ANDROID, token: ${'$'}token) {
      |    __typename
      |    ...ParkingGqlFragment
      |  }
      |}
      |fragment ParkingGqlFragment on Parking {
      |  __typename
      |  entity_id
      |  order_number_id
      |  location_id
      |  profile_id
      |  entity_type
      |  created_at
      |  starts_at
      |  expires_at
      |  cancelled
      |  floor_name
      |  kind
      |  location {
      |    __typename
      |    market {
      |      __typename
      |      tzinfo_name
      |    }
      |    friendly_name
      |    address
      |  }
      |  order_total
      |  promo_code
      |  promo_code_provided_by
      |  rate_name
      |  rate_amount
      |  rate_group_id
      |  rate_kind
      |  refunded_amount
      |  validation_payer_name
      |  vehicles {
      |    __typename
      |    id
      |    license_plate
      |    color
      |    make
      |    body_type
      |    state
      |  }
      |  ...PaymentMethodGqlFragment
      |  ...PurchaseDetailsGqlFragment
      |}
      |fragment PaymentMethodGqlFragment on Parking {
      |  __typename
      |  payment_method {
      |    __typename
      |    entity_id
      |    entity_type
      |    name
      |    description
      |    last4
      |    balance
      |    exp_month
      |    exp_year
      |    created_at
      |    updated_at
      |    default
      |  }
      |}
      |fragment PurchaseDetailsGqlFragment on Parking {
      |  __typename
      |  purchase_details {
      |    __typename
      |    kind
      |    title
      |    subtitle
      |    value
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns the same name used in the mutation declaration inside QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidExtendParkingV1"
    }
  }
}
