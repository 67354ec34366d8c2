/*
 * Defines a GraphQL mutation that creates a parking reservation and turns the server's reply into
 * typed objects. Constructor arguments become request variables: valueMap and marshaller both emit
 * the four required values, and each optional Input only when it is defined. The request carries
 * QUERY_DOCUMENT and/or operationId along with those variables. The response reader then passes
 * from responseFieldMapper to Data, to Create_parking, to Fragments, and finally to
 * ParkingGqlFragment. The marshallers on those classes write the parsed result back out in the
 * same order it was read.
 */
package reservation

import com.apollographql.apollo.api.Input
import apollo.GeneratedMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.model.PartnerProductPriceArgument
import api.model.PaymentMethod2
import api.model.TransactionInput
import okio.ByteString
import parking.ParkingGqlFragment

/**
 * Equality and hashCode come only from the constructor arguments, so two mutations with the same
 * inputs compare equal. The Input.absent() defaults leave an argument out of the request entirely.
 * An Input that is defined but holds null is sent as an explicit null instead. vehicleId is a list
 * of non-null Ints, matching [Int!]! in the document.
 */
data class AndroidCreateReservationParkingV1Mutation(
        val applyWalletPayment: Boolean, 
        val locationId: Int, 
        val vehicleId: List<Int>, 
        val savePaymentMethod: Boolean, 
        val startAt: Input<Double> = Input.absent(), 
        val endAt: Input<Double> = Input.absent(), 
        val cardId: Input<Int> = Input.absent(), 
        val token: Input<String> = Input.absent(), 
        val paymentMethodType: Input<PaymentMethod2> = Input.absent(), 
        val email: Input<String> = Input.absent(), 
        val promoCode: Input<String> = Input.absent(), 
        val rateGroupId: Input<Int> = Input.absent(), 
        val latitude: Input<Double> = Input.absent(), 
        val longitude: Input<Double> = Input.absent(), 
        val partnerProductPrices: Input<List<PartnerProductPriceArgument>> = Input.absent(), 
        val peekTravelTransactions: Input<List<TransactionInput>> = Input.absent()
        ) : GeneratedMutation<AndroidCreateReservationParkingV1Mutation.Data, AndroidCreateReservationParkingV1Mutation.Data, Operation.Variables> {

    // Optional inputs are only sent when they are defined.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on every call, and the required keys are always present. For a defined
      // Input holding null, the key is present with a null value. For example, email =
      // Input.absent() leaves out "email", while a defined null email yields "email" -> null.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["applyWalletPayment"] = applyWalletPayment
        this["locationId"] = locationId
        this["vehicleId"] = vehicleId
        this["savePaymentMethod"] = savePaymentMethod
        if (startAt.defined) {
          this["startAt"] = startAt.value
        }
        if (endAt.defined) {
          this["endAt"] = endAt.value
        }
        if (cardId.defined) {
          this["cardId"] = cardId.value
        }
        if (token.defined) {
          this["token"] = token.value
        }
        // Here the enum object itself goes into the map, whereas the marshaller writes its
        // rawValue.
        if (paymentMethodType.defined) {
          this["paymentMethodType"] = paymentMethodType.value
        }
        if (email.defined) {
          this["email"] = email.value
        }
        if (promoCode.defined) {
          this["promoCode"] = promoCode.value
        }
        if (rateGroupId.defined) {
          this["rateGroupId"] = rateGroupId.value
        }
        if (latitude.defined) {
          this["latitude"] = latitude.value
        }
        if (longitude.defined) {
          this["longitude"] = longitude.value
        }
        if (partnerProductPrices.defined) {
          this["partnerProductPrices"] = partnerProductPrices.value
        }
        if (peekTravelTransactions.defined) {
          this["peekTravelTransactions"] = peekTravelTransactions.value
        }
      }

      // Writes the same variables as valueMap, under the same keys and in the same order, so the
      // two must be changed together when a variable is added or removed. Unlike valueMap, it
      // converts values to wire form: the enum is sent as its rawValue, and list items go through
      // their own marshallers.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeBoolean("applyWalletPayment", applyWalletPayment)
        writer.writeInt("locationId", locationId)
        // Each vehicle id is written as an Int item. An empty vehicleId still writes the field, as
        // a list with no items.
        writer.writeList("vehicleId") { listItemWriter ->
          vehicleId.forEach { 
            listItemWriter.writeInt(it)
          }
        }
        writer.writeBoolean("savePaymentMethod", savePaymentMethod)
        if (startAt.defined) {
          writer.writeDouble("startAt", startAt.value)
        }
        if (endAt.defined) {
          writer.writeDouble("endAt", endAt.value)
        }
        if (cardId.defined) {
          writer.writeInt("cardId", cardId.value)
        }
        if (token.defined) {
          writer.writeString("token", token.value)
        }
        if (paymentMethodType.defined) {
          // For a defined null enum, the safe call passes null to writeString. Otherwise the
          // server receives the enum's rawValue string.
          writer.writeString("paymentMethodType",
                  paymentMethodType.value?.rawValue)
        }
        if (email.defined) {
          writer.writeString("email", email.value)
        }
        if (promoCode.defined) {
          writer.writeString("promoCode", promoCode.value)
        }
        if (rateGroupId.defined) {
          writer.writeInt("rateGroupId", rateGroupId.value)
        }
        if (latitude.defined) {
          writer.writeDouble("latitude", latitude.value)
        }
        if (longitude.defined) {
          writer.writeDouble("longitude", longitude.value)
        }
        if (partnerProductPrices.defined) {
          // When the list itself is null, let yields null and writeList receives no ListWriter, so
          // the field is written as null. Otherwise each argument object writes itself through its
          // own marshaller().
          writer.writeList("partnerProductPrices",
                  partnerProductPrices.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item ->
                listItemWriter.writeObject(item.marshaller())
              }
            }
          })
        }
        if (peekTravelTransactions.defined) {
          // Same shape as partnerProductPrices: each TransactionInput supplies its own marshaller,
          // so changes to that type's fields reach the request without edits here.
          writer.writeList("peekTravelTransactions",
                  peekTravelTransactions.value?.let { value ->
            InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach { item ->
                listItemWriter.writeObject(item.marshaller())
              }
            }
          })
        }
      }
    }

    /**
     * Fixed identifier for this operation that the request body composer can read through this
     * object. It is a literal, so editing QUERY_DOCUMENT does not change it.
     */
    override fun operationId(): String = "5006c1346159092e7dbb31d3e80b0b0c2d5f34e7921e318ea332c3a6fbbea95e"

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is already the type callers receive, so the parsed value passes straight through
     * without wrapping.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing starts here: the mapper hands the root reader to Data.invoke, which then descends
     * into create_parking.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
    }

    /**
     * Delegates to Apollo's composer. autoPersistQueries and withQueryDocument decide whether the
     * body carries the operation id, the full document, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    companion object {
        // Server argument names differ from the variable names: startAt feeds starts_at, endAt
        // feeds expires_at, email feeds receiver_email, applyWalletPayment feeds
        // apply_wallet_credit, and vehicleId feeds vehicle_ids. parking_time_type and source are
        // fixed literals, RESERVATION and ANDROID, so callers cannot change them. trimMargin
        // strips the leading | margins before minify compacts the text. The fragment definitions
        // travel inside this same string.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |mutation AndroidCreateReservationParkingV1(${'$'}applyWalletPayment: Boolean!, ${'$'}locationId: Int!, ${'$'}vehicleId: [Int!]!, ${'$'}savePaymentMethod: Boolean!, ${'$'}startAt: Float, ${'$'}endAt: Float, ${'$'}cardId: Int, ${'$'}token: String, ${'$'}paymentMethodType: PaymentMethodEntity, ${'$'}email: String, ${'$'}promoCode: String, ${'$'}rateGroupId: Int, ${'$'}latitude: Float, ${'$'}longitude: Float, ${'$'}partnerProductPrices: [PartnerProductPriceArgument!], ${'$'}peekTravelTransactions: [PeekTravelTransactionInput!]) {
      |  create_parking(apply_wallet_credit: ${'$'}applyWalletPayment, card_id: ${'$'}cardId, expires_at: ${'$'}endAt, latitude: ${'$'}latitude, longitude: ${'$'}longitude, location_id: ${'$'}locationId, parking_time_type: RESERVATION, partner_product_prices: ${'$'}partnerProductPrices, payment_method_type: ${'$'}paymentMethodType, peek_travel_transactions: ${'$'}peekTravelTransactions, promo_code: ${'$'}promoCode, rate_group_id: ${'$'}rateGroupId, receiver_email: ${'$'}email, save_payment_method: ${'$'}savePaymentMethod, source: ANDROID, starts_at: ${'$'}startAt, token: ${'$'}token, vehicle_ids: ${'$'}vehicleId) {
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
      |}""".trimMargin())

        // Name reported for this operation; it matches the name after "mutation" in
        // QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "AndroidCreateReservationParkingV1"
        }
    }

    /**
     * Root of the response. create_parking is non-null, so a reply without it cannot become Data.
     */
    data class Data(val create_parking: Create_parking) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], create_parking.marshaller())
      }

      companion object {
        /**
         * Describes create_parking with the same arguments as QUERY_DOCUMENT. Each variable
         * reference is a map holding kind Variable and the variable's name, while RESERVATION and
         * ANDROID appear as plain strings. The false marks the field as non-optional. Any change
         * to the arguments in the document must be mirrored here.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("create_parking",
            "create_parking", mapOf<String, Any>("apply_wallet_credit" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "applyWalletPayment"),
            "card_id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "cardId"),
            "expires_at" to mapOf<String, Any>("kind" to "Variable", "variableName" to "endAt"),
            "latitude" to mapOf<String, Any>("kind" to "Variable", "variableName" to "latitude"),
            "longitude" to mapOf<String, Any>("kind" to "Variable", "variableName" to "longitude"),
            "location_id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "locationId"),
            "parking_time_type" to "RESERVATION", "partner_product_prices" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to
            "partnerProductPrices"), "payment_method_type" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "paymentMethodType"), "peek_travel_transactions" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to
            "peekTravelTransactions"), "promo_code" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "promoCode"), "rate_group_id" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "rateGroupId"), "receiver_email" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "email"), "save_payment_method" to mapOf<String,
            Any>("kind" to "Variable", "variableName" to "savePaymentMethod"), "source" to
            "ANDROID", "starts_at" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "startAt"), "token" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "token"), "vehicle_ids" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "vehicleId")), false, null))

        operator fun invoke(reader: ResponseReader): Data {
          // readObject returns null when the field is null. The !! turns that into a
          // NullPointerException rather than producing a Data with no reservation.
          val create_parking = reader.readObject<Create_parking>(FIELDS[0]) { objectReader ->
            Create_parking.invoke(objectReader)
          }!!
          return Data(create_parking)
        }
      }

      /**
       * Holds the concrete GraphQL type name plus the fragment fields read from the same JSON
       * object.
       */
      data class Create_parking(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
              writer.writeString(FIELDS[0], __typename)
              // Fragment fields go into the same writer, so they sit beside __typename in one
              // object rather than nested under a key.
              fragments.marshaller().marshal(writer)
            }
        }

        companion object {
          private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("__typename",
              "__typename", null, false, null))

          /**
           * The same reader is passed to Fragments.invoke after __typename is read, because the
           * fragment's fields live at this object's level.
           */
          operator fun invoke(reader: ResponseReader): Create_parking {
            return Create_parking(reader.readString(FIELDS[0])!!, Fragments.invoke(reader))
          }
        }

        /**
         * Groups the named fragments spread into create_parking; the document spreads only
         * ParkingGqlFragment there.
         */
        data class Fragments(val parkingGqlFragment: ParkingGqlFragment) {
          fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(parkingGqlFragment.marshaller())
          }

          companion object {
            /**
             * The null argument means no conditions are attached to this fragment read.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                "__typename", null))

            operator fun invoke(reader: ResponseReader): Fragments {
              // Mapping of the fragment's own fields is delegated to ParkingGqlFragment.map. A
              // null result fails at the !!, so Fragments never holds a missing fragment.
              val parkingGqlFragment = reader.readFragment<ParkingGqlFragment>(FIELDS[0]) {
                _reader -> ParkingGqlFragment.map(_reader)
              }!!
              return Fragments(parkingGqlFragment)
            }
          }
        }
      }
    }
}
