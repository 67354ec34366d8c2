/*
 * Builds the create-parking session mutation request and parses its reply. A caller constructs the
 * data class with four required values and any optional Input fields. The client then asks the
 * instance for its operationId, the minified QUERY_DOCUMENT, the variables and the request body.
 * The reply goes through DataMapper into Data.map, then Create_parking.map, then Fragments.map,
 * and all three share one reader. The variables are listed by valueMap and written by
 * CreateSessionVariablesMarshaller, and both leave out optional inputs that are not defined.
 */
package app.vehicle

import api.model.PartnerProductPriceArgument
import api.model.PaymentMethod2
import api.model.TransactionInput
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

/**
 * Each optional argument defaults to Input.absent, which leaves it out of the request entirely,
 * while an Input that is defined with a null value is still sent as an explicit null. Because this
 * is a data class, equals, hashCode and copy cover only these constructor values, not the
 * variables object declared in the body.
 */
data class AndroidCreateSessionParkingV1Mutation(
        val applyWalletPayment: Boolean,
        val locationId: Int,
        val vehicleId: List<Int>,
        val savePaymentMethod: Boolean,
        val cardId: Input<Int> = Input.absent<Int>(), val token: Input<String> = Input.absent<String>(), val rateId: Input<Int> = Input.absent<Int>(), val rateGroupId: Input<Int> = Input.absent<Int>(), val promoCode: Input<String> = Input.absent<String>(), val endAt: Input<Double> = Input.absent<Double>(), val duration: Input<Int> = Input.absent<Int>(), val latitude: Input<Double> = Input.absent<Double>(), val longitude: Input<Double> = Input.absent<Double>(), val paymentMethodType: Input<PaymentMethod2> = Input.absent<PaymentMethod2>(), val partnerProductPrices: Input<List<PartnerProductPriceArgument>> = Input.absent<List<PartnerProductPriceArgument>>(), val peekTravelTransactions: Input<List<TransactionInput>> = Input.absent<List<TransactionInput>>()
) : GeneratedMutation<AndroidCreateSessionParkingV1Mutation.Data, AndroidCreateSessionParkingV1Mutation.Data, Operation.Variables> {

    /**
     * Fixed identifier for this operation that the body composer can send alongside or in place of
     * the query text, so it is kept paired with QUERY_DOCUMENT.
     */
    override fun operationId(): String {
        return "9e135d92a94bac005486bb5c2b9a2feefbfe5ef79a087f472d6fd660f504d4c8"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Created once per instance and marked transient, so Java serialization skips it. Its methods
     * read the enclosing instance's properties each time they are called rather than copying them
     * at construction.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only included when they were defined.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // The four required values are always put in, so the map has at least four keys; with
            // only a cardId of 7 defined, it holds exactly five entries.
            this["applyWalletPayment"] = applyWalletPayment
            this["locationId"] = locationId
            this["vehicleId"] = vehicleId
            this["savePaymentMethod"] = savePaymentMethod
            // A cardId defined with a null value still adds the key with null, which the server
            // sees differently from a missing key.
            if (cardId.defined) {
                this["cardId"] = cardId.value
            }
            if (token.defined) {
                this["token"] = token.value
            }
            if (rateId.defined) {
                this["rateId"] = rateId.value
            }
            if (rateGroupId.defined) {
                this["rateGroupId"] = rateGroupId.value
            }
            if (promoCode.defined) {
                this["promoCode"] = promoCode.value
            }
            if (endAt.defined) {
                this["endAt"] = endAt.value
            }
            if (duration.defined) {
                this["duration"] = duration.value
            }
            if (latitude.defined) {
                this["latitude"] = latitude.value
            }
            if (longitude.defined) {
                this["longitude"] = longitude.value
            }
            // Here the enum object itself is stored, while the marshaller writes its rawValue
            // string.
            if (paymentMethodType.defined) {
                this["paymentMethodType"] = paymentMethodType.value
            }
            if (partnerProductPrices.defined) {
                this["partnerProductPrices"] = partnerProductPrices.value
            }
            if (peekTravelTransactions.defined) {
                this["peekTravelTransactions"] = peekTravelTransactions.value
            }
        }

        // The whole mutation is passed rather than this map, so the marshaller reads the same
        // properties directly and has to stay in step with valueMap when an input is added or
        // renamed.
        override fun marshaller(): InputFieldMarshaller = CreateSessionVariablesMarshaller(this@AndroidCreateSessionParkingV1Mutation)
    }


    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped result type, so the value, including null, passes
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A fresh mapper per call; it only forwards to Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Delegates to the library composer, which builds the body from this operation's name, id,
     * document and variables according to the two flags.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the reply: the mutation returns exactly one create_parking object, and it is
     * required.
     */
    data class Data(val create_parking: Create_parking) :  Operation.Data {

        // Writes create_parking with the same descriptor that map reads, so reading and writing
        // use one field definition.
        override fun marshaller():ResponseFieldMarshaller=ResponseFieldMarshaller{writer -> writer.writeObject(AndroidCreateSessionParkingV1Mutation.Data.RESPONSE_FIELDS[0], create_parking.marshaller())}

        companion object {
            /**
             * The argument map mirrors the create_parking arguments in QUERY_DOCUMENT: each
             * Variable entry names the variable that supplies the argument, while source and
             * parking_time_type are fixed literals, ANDROID and SESSION, that callers cannot
             * change. The field is declared non-null, matching the !! in map.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("create_parking", "create_parking",  mapOf("apply_wallet_credit" to mapOf("kind" to "Variable", "variableName" to "applyWalletPayment"), "card_id" to mapOf("kind" to "Variable", "variableName" to "cardId"), "expires_at" to mapOf("kind" to "Variable", "variableName" to "endAt"), "latitude" to mapOf("kind" to "Variable", "variableName" to "latitude"), "longitude" to mapOf("kind" to "Variable", "variableName" to "longitude"), "location_id" to mapOf("kind" to "Variable", "variableName" to "locationId"), "minutes" to mapOf("kind" to "Variable", "variableName" to "duration"), "promo_code" to mapOf("kind" to "Variable", "variableName" to "promoCode"), "save_payment_method" to mapOf("kind" to "Variable", "variableName" to "savePaymentMethod"), "source" to "ANDROID", "parking_time_type" to "SESSION", "parking_time_rate_id" to mapOf("kind" to "Variable", "variableName" to "rateId"), "partner_product_prices" to mapOf("kind" to "Variable", "variableName" to "partnerProductPrices"), "payment_method_type" to mapOf("kind" to "Variable", "variableName" to "paymentMethodType"), "peek_travel_transactions" to mapOf("kind" to "Variable", "variableName" to "peekTravelTransactions"), "rate_group_id" to mapOf("kind" to "Variable", "variableName" to "rateGroupId"), "token" to mapOf("kind" to "Variable", "variableName" to "token"), "vehicle_ids" to mapOf("kind" to "Variable", "variableName" to "vehicleId")), false, null)
                    )

            fun map(reader: ResponseReader):Data {
                // The !! throws a NullPointerException when create_parking is missing or null, so
                // a Data never holds a partial result.
                val create_parking = reader.readObject<Create_parking>(RESPONSE_FIELDS[0]) { reader -> Create_parking.map(reader)}!!
                return Data(create_parking)
            }
        }
    }

    /**
     * __typename holds the concrete server type name, and fragments carries the Parking fields
     * selected through ParkingGqlFragment.
     */
    data class Create_parking(val __typename: String, val fragments: Fragments) {

        /**
         * Writes __typename first and then lets the fragment write its own fields into the same
         * writer, in the same order that map reads them.
         */
        fun marshaller():ResponseFieldMarshaller=ResponseFieldMarshaller{writer -> writer.writeString(AndroidCreateSessionParkingV1Mutation.Create_parking.RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Only index 0 is read or written below.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader):Create_parking {
                // __typename is read first, and the same reader is then handed to Fragments.map,
                // so the fragment fields come from this same create_parking object.
                val __typename = reader.readString(AndroidCreateSessionParkingV1Mutation.Create_parking.RESPONSE_FIELDS[0])!!
                val fragments = AndroidCreateSessionParkingV1Mutation.Create_parking.Fragments.map(reader)
               return AndroidCreateSessionParkingV1Mutation.Create_parking(__typename, fragments)
            }
        }

        data class Fragments(val parkingGqlFragment: ParkingGqlFragment) {

            fun marshaller():ResponseFieldMarshaller=ResponseFieldMarshaller{writer -> writer.writeFragment(parkingGqlFragment.marshaller())}

            companion object {
                /**
                 * The fragment descriptor is keyed on __typename and carries no type conditions.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader):Fragments {
                    // The !! makes a missing fragment result fail at once instead of producing a
                    // Create_parking with no Parking data.
                    val parkingGqlFragment = reader.readFragment<ParkingGqlFragment>(AndroidCreateSessionParkingV1Mutation.Create_parking.Fragments.RESPONSE_FIELDS[0]) { reader -> ParkingGqlFragment.map(reader)}!!
                    return AndroidCreateSessionParkingV1Mutation.Create_parking.Fragments(parkingGqlFragment)

                }
            }
        }
    }

    companion object {
        /**
         * Minified once when the companion is initialized, so every instance shares one string. It
         * declares four non-null variables that match the required constructor values. vehicleId
         * is [Int!]!, so the list must be present and hold no nulls, though it may be empty. Float
         * variables correspond to the Double inputs. ParkingGqlFragment spreads
         * PaymentMethodGqlFragment and PurchaseDetailsGqlFragment, so all three fragment
         * definitions must be in the document.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation AndroidCreateSessionParkingV1(\$applyWalletPayment: Boolean!, \$locationId: Int!, \$vehicleId: [Int!]!, \$savePaymentMethod: Boolean!, \$cardId: Int, \$token: String, \$rateId: Int, \$rateGroupId: Int, \$promoCode: String, \$endAt: Float, \$duration: Int, \$latitude: Float, \$longitude: Float, \$paymentMethodType: PaymentMethodEntity, \$partnerProductPrices: [PartnerProductPriceArgument!], \$peekTravelTransactions: [PeekTravelTransactionInput!]) {\n" +
                "  create_parking(apply_wallet_credit: \$applyWalletPayment, card_id: \$cardId, expires_at: \$endAt, latitude: \$latitude, longitude: \$longitude, location_id: \$locationId, minutes: \$duration, promo_code: \$promoCode, save_payment_method: \$savePaymentMethod, source: ANDROID, parking_time_type: SESSION, parking_time_rate_id: \$rateId, partner_product_prices: \$partnerProductPrices, payment_method_type: \$paymentMethodType, peek_travel_transactions: \$peekTravelTransactions, rate_group_id: \$rateGroupId, token: \$token, vehicle_ids: \$vehicleId) {\n" +
                "    __typename\n" +
                "    ...ParkingGqlFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment ParkingGqlFragment on Parking {\n" +
                "  __typename\n" +
                "  entity_id\n" +
                "  order_number_id\n" +
                "  location_id\n" +
                "  profile_id\n" +
                "  entity_type\n" +
                "  created_at\n" +
                "  starts_at\n" +
                "  expires_at\n" +
                "  cancelled\n" +
                "  floor_name\n" +
                "  kind\n" +
                "  location {\n" +
                "    __typename\n" +
                "    market {\n" +
                "      __typename\n" +
                "      tzinfo_name\n" +
                "    }\n" +
                "    friendly_name\n" +
                "    address\n" +
                "  }\n" +
                "  order_total\n" +
                "  promo_code\n" +
                "  promo_code_provided_by\n" +
                "  rate_name\n" +
                "  rate_amount\n" +
                "  rate_group_id\n" +
                "  rate_kind\n" +
                "  refunded_amount\n" +
                "  validation_payer_name\n" +
                "  vehicles {\n" +
                "    __typename\n" +
                "    id\n" +
                "    license_plate\n" +
                "    color\n" +
                "    make\n" +
                "    body_type\n" +
                "    state\n" +
                "  }\n" +
                "  ...PaymentMethodGqlFragment\n" +
                "  ...PurchaseDetailsGqlFragment\n" +
                "}\n" +
                "fragment PaymentMethodGqlFragment on Parking {\n" +
                "  __typename\n" +
                "  payment_method {\n" +
                "    __typename\n" +
                "    entity_id\n" +
                "    entity_type\n" +
                "    name\n" +
                "    description\n" +
                "    last4\n" +
                "    balance\n" +
                "    exp_month\n" +
                "    exp_year\n" +
                "    created_at\n" +
                "    updated_at\n" +
                "    default\n" +
                "  }\n" +
                "}\n" +
                "fragment PurchaseDetailsGqlFragment on Parking {\n" +
                "  __typename\n" +
                "  purchase_details {\n" +
                "    __typename\n" +
                "    kind\n" +
                "    title\n" +
                "    subtitle\n" +
                "    value\n" +
                "  }\n" +
                "}")
        /**
         * The name reported for this operation; it matches the operation name declared at the
         * start of QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "AndroidCreateSessionParkingV1"
        }
    }
}
