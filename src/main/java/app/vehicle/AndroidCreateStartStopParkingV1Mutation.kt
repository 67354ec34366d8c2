/*
 * Builds the GraphQL mutation that opens a start/stop parking session and turns the server's
 * answer into a parking record. The constructor values feed the variables object, which exposes
 * them both as a map and through an InputFieldMarshaller. Apollo's request composer combines those
 * variables with the minified query document and the operation id. On response,
 * responseFieldMapper passes the reader to Data.invoke, which reads create_parking. That in turn
 * reads __typename and then ParkingGqlFragment through Fragments, and each nested marshaller walks
 * the same tree back out when writing.
 */
package app.vehicle

import api.model.PaymentMethod2
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedMutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import parking.ParkingGqlFragment

/**
 * The four plain parameters match the non-null variables in the query document. Each Input-wrapped
 * parameter may be left undefined, and then it is left out of both the variables map and the
 * marshalled request. As a data class, two instances built with equal arguments compare equal.
 */
data class AndroidCreateStartStopParkingV1Mutation(
  val applyWalletPayment: Boolean,
  val locationId: Int,
  val vehicleId: List<Int>,
  val savePaymentMethod: Boolean,
  val cardId: Input<Int>,
  val token: Input<String>,
  val rateGroupId: Input<Int>,
  val promoCode: Input<String>,
  val reminder: Input<Int>,
  val latitude: Input<Double>,
  val longitude: Input<Double>,
  val paymentMethodType: Input<PaymentMethod2>
) : GeneratedMutation<AndroidCreateStartStopParkingV1Mutation.Data,
  AndroidCreateStartStopParkingV1Mutation.Data, Operation.Variables>
{
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
      // mutableMapOf returns an insertion-ordered map, so keys come out in the order they are put
      // here: the required ones first, then whichever optional ones are defined.
      val result = mutableMapOf<kotlin.String, kotlin.Any?>()
      result["applyWalletPayment"] = applyWalletPayment
      result["locationId"] = locationId
      result["vehicleId"] = vehicleId
      result["savePaymentMethod"] = savePaymentMethod
      // Optional inputs are only sent when they were defined.
      if (cardId.defined) {
        // A defined Input that holds null still adds the key with a null value, which is not the
        // same as leaving the key out.
        result["cardId"] = cardId.value
      }
      if (token.defined) {
        result["token"] = token.value
      }
      if (rateGroupId.defined) {
        result["rateGroupId"] = rateGroupId.value
      }
      if (promoCode.defined) {
        result["promoCode"] = promoCode.value
      }
      if (reminder.defined) {
        result["reminder"] = reminder.value
      }
      if (latitude.defined) {
        result["latitude"] = latitude.value
      }
      if (longitude.defined) {
        result["longitude"] = longitude.value
      }
      if (paymentMethodType.defined) {
        result["paymentMethodType"] = paymentMethodType.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // This writes the same fields in the same order as valueMap, so a change to one needs the
      // matching change in the other.
      return InputFieldMarshaller { writer ->
        writer.writeBoolean("applyWalletPayment", applyWalletPayment)
        writer.writeInt("locationId", locationId)
        // Each id is written as an Int list item, and an empty vehicleId list is written as an
        // empty list rather than skipped.
        writer.writeList("vehicleId") { listItemWriter ->
          vehicleId.forEach { item ->
            listItemWriter.writeInt(item)
          }
        }
        writer.writeBoolean("savePaymentMethod", savePaymentMethod)
        if (cardId.defined) {
          writer.writeInt("cardId", cardId.value)
        }
        if (token.defined) {
          writer.writeString("token", token.value)
        }
        if (rateGroupId.defined) {
          writer.writeInt("rateGroupId", rateGroupId.value)
        }
        if (promoCode.defined) {
          writer.writeString("promoCode", promoCode.value)
        }
        if (reminder.defined) {
          writer.writeInt("reminder", reminder.value)
        }
        if (latitude.defined) {
          writer.writeDouble("latitude", latitude.value)
        }
        if (longitude.defined) {
          writer.writeDouble("longitude", longitude.value)
        }
        if (paymentMethodType.defined) {
          // The enum travels as its rawValue string. The safe call writes null when the Input is
          // defined but holds no value.
          writer.writeString("paymentMethodType", paymentMethodType.value?.rawValue)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The two flags decide whether the full query text and the persisted-query data go into the
   * body. All the work is delegated to OperationRequestBodyComposer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The wrapped type is the same as Data, so the parsed data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun variables(): Operation.Variables = variables

  companion object {
    /**
     * operationId() returns this constant, which goes to request composition as the identifier for
     * this document.
     */
    private const val OPERATION_ID: String =
        "cc4137a95286ce2f06985ac5a0337e087a2c50dcfe82a9e995e212f0139e7c72"

    /**
     * The document is minified once, when the companion object initializes. kind, source and
     * parking_time_type are fixed literals (START_STOP, ANDROID, SESSION), so callers cannot
     * change them. Variables marked "!" correspond to the non-Input constructor parameters.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AndroidCreateStartStopParkingV1(\$applyWalletPayment: Boolean!, \$locationId: Int!, \$vehicleId: [Int!]!, \$savePaymentMethod: Boolean!, \$cardId: Int, \$token: String, \$rateGroupId: Int, \$promoCode: String, \$reminder: Int, \$latitude: Float, \$longitude: Float, \$paymentMethodType: PaymentMethodEntity) {\n  create_parking(active_start_stop_session_push_frequency: \$reminder, apply_wallet_credit: \$applyWalletPayment, card_id: \$cardId, kind: START_STOP, latitude: \$latitude, longitude: \$longitude, location_id: \$locationId, promo_code: \$promoCode, save_payment_method: \$savePaymentMethod, source: ANDROID, parking_time_type: SESSION, payment_method_type: \$paymentMethodType, rate_group_id: \$rateGroupId, token: \$token, vehicle_ids: \$vehicleId) {\n    __typename\n    ...ParkingGqlFragment\n  }\n}\nfragment ParkingGqlFragment on Parking {\n  __typename\n  entity_id\n  order_number_id\n  location_id\n  profile_id\n  entity_type\n  created_at\n  starts_at\n  expires_at\n  cancelled\n  floor_name\n  kind\n  location {\n    __typename\n    market {\n      __typename\n      tzinfo_name\n    }\n    friendly_name\n    address\n  }\n  order_total\n  promo_code\n  promo_code_provided_by\n  rate_name\n  rate_amount\n  rate_group_id\n  rate_kind\n  refunded_amount\n  validation_payer_name\n  vehicles {\n    __typename\n    id\n    license_plate\n    color\n    make\n    body_type\n    state\n  }\n  ...PaymentMethodGqlFragment\n  ...PurchaseDetailsGqlFragment\n}\nfragment PaymentMethodGqlFragment on Parking {\n  __typename\n  payment_method {\n    __typename\n    entity_id\n    entity_type\n    name\n    description\n    last4\n    balance\n    exp_month\n    exp_year\n    created_at\n    updated_at\n    default\n  }\n}\nfragment PurchaseDetailsGqlFragment on Parking {\n  __typename\n  purchase_details {\n    __typename\n    kind\n    title\n    subtitle\n    value\n  }\n}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AndroidCreateStartStopParkingV1"
    }
  }

  data class Data(
    val create_parking: Create_parking
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], create_parking.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the query. Variable arguments are maps with kind "Variable" and a
       * variableName, while fixed arguments are plain strings. The false flag marks create_parking
       * as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("create_parking", "create_parking", mapOf(
            "active_start_stop_session_push_frequency" to mapOf(
              "kind" to "Variable",
              "variableName" to "reminder"
            ),
            "apply_wallet_credit" to mapOf(
              "kind" to "Variable",
              "variableName" to "applyWalletPayment"
            ),
            "card_id" to mapOf(
              "kind" to "Variable",
              "variableName" to "cardId"
            ),
            "kind" to "START_STOP",
            "latitude" to mapOf(
              "kind" to "Variable",
              "variableName" to "latitude"
            ),
            "longitude" to mapOf(
              "kind" to "Variable",
              "variableName" to "longitude"
            ),
            "location_id" to mapOf(
              "kind" to "Variable",
              "variableName" to "locationId"
            ),
            "promo_code" to mapOf(
              "kind" to "Variable",
              "variableName" to "promoCode"
            ),
            "save_payment_method" to mapOf(
              "kind" to "Variable",
              "variableName" to "savePaymentMethod"
            ),
            "source" to "ANDROID",
            "parking_time_type" to "SESSION",
            "payment_method_type" to mapOf(
              "kind" to "Variable",
              "variableName" to "paymentMethodType"
            ),
            "rate_group_id" to mapOf(
              "kind" to "Variable",
              "variableName" to "rateGroupId"
            ),
            "token" to mapOf(
              "kind" to "Variable",
              "variableName" to "token"
            ),
            "vehicle_ids" to mapOf(
              "kind" to "Variable",
              "variableName" to "vehicleId"
            )
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws a NullPointerException when the response has no create_parking object, so
        // a null result never reaches Data.
        val create_parking = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Create_parking(reader)
        }!!
        return Data(
          create_parking = create_parking
        )
      }
    }
  }

  data class Create_parking(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same writer right after __typename, so they
      // land flat inside the create_parking object rather than nested under their own key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is read in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Create_parking {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the fragment's fields come from the
        // create_parking object itself and not from a child object.
        val fragments = Fragments(reader)
        return Create_parking(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val parkingGqlFragment: ParkingGqlFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(parkingGqlFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment hands the reader to ParkingGqlFragment.map. The !! below throws if the
          // reader returns null instead of a fragment.
          val parkingGqlFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ParkingGqlFragment.map(reader)
          }
          return Fragments(
            parkingGqlFragment = parkingGqlFragment!!
          )
        }
      }
    }
  }
}
