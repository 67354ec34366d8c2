/*
 * Defines the Apollo GraphQL query that asks the server what parking at one rate would cost, and
 * parses the reply into typed objects. The caller builds a ParkingCostByRateQuery with its
 * required values and any optional Input values. Marshaller writes those values as the request
 * variables, and valueMap gives the same values as a map. Replies are parsed along a single chain:
 * Mapper, then Data2.map, then ParkingCostByRate.map, then Fragments.map, then
 * ParkingCostGqlFragment.map. Each nested class keeps a companion fields array, and both its map
 * and marshaller index into it, so reading and writing use the same ResponseField definitions.
 */
package app.tickets

import api.model.PartnerProductPriceArgument
import api.model.PaymentMethod2
import api.model.ProductInput
import api.model.PurchaseType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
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
 * Four inputs are required: applyWallet, parkingType, rateId and paymentMethod. The other six
 * default to Input.absent(), and an absent input is left out of the variables. An input that is
 * defined but holds null is sent as an explicit null. All properties are val, so the variables
 * cannot change after construction.
 */
class ParkingCostByRateQuery (
    val applyWallet: Boolean,
    val parkingType: PurchaseType,
    val partnerProducts: Input<List<PartnerProductPriceArgument>> = Input.absent(),
    val peekTravelProducts: Input<List<ProductInput>> = Input.absent(),
    val rateId: Int,
    val vehicleIds: Input<List<Int>> = Input.absent(),
    val promoCode: Input<String> = Input.absent(),
    val rateGroupId: Input<Int> = Input.absent(),
    val startTime: Input<Double> = Input.absent(),
    val paymentMethod: PaymentMethod2
) : GeneratedQuery<ParkingCostByRateQuery.Data2, ParkingCostByRateQuery.Data2, Operation.Variables> {
    /**
     * Returns a fixed identifier for this operation, which OperationRequestBodyComposer can send
     * to the server along with the document text or in place of it.
     */
    override fun operationId(): String {
        return "667b8d9ad89b49b34054a89cb3f37bcc6f745629a7f91ccaeeda7745dba0a825"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * autoPersistQueries and withQueryDocument decide whether the body carries operationId(),
     * QUERY_DOCUMENT, or both; variables come from variables().
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data2 is both the parsed type and the wrapped type in the GeneratedQuery parameters, so the
     * parsed data is returned unchanged.
     */
    override fun wrapData(data: Data2?): Data2? {
        return data
    }

    /**
     * Returns a new stateless Mapper on each call, and parsing starts from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        return Mapper()
    }

    /**
     * Two queries are equal only when all ten constructor values match; optional inputs are
     * compared as Input wrappers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ParkingCostByRateQuery

        if (applyWallet != other.applyWallet) return false
        if (parkingType != other.parkingType) return false
        if (partnerProducts != other.partnerProducts) return false
        if (peekTravelProducts != other.peekTravelProducts) return false
        if (rateId != other.rateId) return false
        if (vehicleIds != other.vehicleIds) return false
        if (promoCode != other.promoCode) return false
        if (rateGroupId != other.rateGroupId) return false
        if (startTime != other.startTime) return false
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same ten values in declaration order with multiplier 31, so equal queries get
        // equal hashes. For example, applyWallet=true starts result at 1, and after parkingType it
        // is 31*1 + parkingType.hashCode().
        var result = if (applyWallet) 1 else 0
        result = 31 * result + parkingType.hashCode()
        result = 31 * result + partnerProducts.hashCode()
        result = 31 * result + peekTravelProducts.hashCode()
        result = 31 * result + rateId.hashCode()
        result = 31 * result + vehicleIds.hashCode()
        result = 31 * result + promoCode.hashCode()
        result = 31 * result + rateGroupId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        return result
    }

    /**
     * Prints the GraphQL operation name rather than the Kotlin class name.
     */
    override fun toString(): String {
        return "AndroidParkingCostByRateV1Query(applyWallet=$applyWallet, parkingType=$parkingType, partnerProducts=$partnerProducts, peekTravelProducts=$peekTravelProducts, rateId=$rateId, vehicleIds=$vehicleIds, promoCode=$promoCode, rateGroupId=$rateGroupId, startTime=$startTime, paymentMethod=$paymentMethod)"
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return Marshaller(this@ParkingCostByRateQuery)
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps keys in insertion order. With only the required inputs set, the
            // map holds four keys: applyWallet, parkingType, rateId and paymentMethod.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            this@ParkingCostByRateQuery.apply {
                result["applyWallet"] = applyWallet
                // Enum values go into the map as the enum objects, whereas Marshaller writes their
                // rawValue strings.
                result["parkingType"] = parkingType
                // Checking defined skips absent inputs. A defined input whose value is null still
                // adds its key, mapped to null.
                if (partnerProducts.defined) {
                    result["partnerProducts"] = partnerProducts.value
                }
                if (peekTravelProducts.defined) {
                    result["peekTravelProducts"] = peekTravelProducts.value
                }
                result["rateId"] = rateId
                if (vehicleIds.defined) {
                    result["vehicleIds"] = vehicleIds.value
                }
                if (promoCode.defined) {
                    result["promoCode"] = promoCode.value
                }
                if (rateGroupId.defined) {
                    result["rateGroupId"] = rateGroupId.value
                }
                if (startTime.defined) {
                    result["startTime"] = startTime.value
                }
                result["paymentMethod"] = paymentMethod
            }
            return result
        }
    }

    /**
     * Returns the same Variables object on every call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Top-level response data. parkingCostByRate can be null because its ResponseField is marked
     * optional.
     */
    data class Data2(val parkingCostByRate: ParkingCostByRate?) : Operation.Data {

        companion object {
            /**
             * Each argument entry of kind Variable names the query variable the server
             * substitutes. partner_product_kinds and source are fixed literals that match
             * QUERY_DOCUMENT. Any change to the arguments in the document needs the same change
             * here.
             */
            private val fields = arrayOf(
                    ResponseField.forObject("parking_cost_by_rate", "parking_cost_by_rate", mapOf("apply_wallet_credit" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "applyWallet"
                    ), "parking_time_rate_id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "rateId"
                    ), "payment_method_type" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "paymentMethod"
                    ), "parking_time_type" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "parkingType"
                    ), "partner_product_kinds" to listOf("PEEK_TRAVEL", "PARTNER_SALE"), "partner_product_prices" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "partnerProducts"
                    ), "peek_travel_products" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "peekTravelProducts"
                    ), "promo_code" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "promoCode"
                    ), "rate_group_id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "rateGroupId"
                    ), "source" to "ANDROID", "starts_at" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "startTime"
                    ), "vehicle_ids" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "vehicleIds"
                    )), true, null))

            /**
             * Reads the parking_cost_by_rate object with a nested reader. If the server returns
             * null for it, the result is a Data2 holding null.
             */
            fun map(responseReader: ResponseReader): Data2 {
                return Data2(responseReader.readObject<ParkingCostByRate>(fields[0]) { reader ->
                    ParkingCostByRate.map(reader)
                })
            }
        }

        /**
         * Writes the object back under the same field; a null parkingCostByRate is written as
         * null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0], parkingCostByRate?.marshaller())
            }
        }

        override fun toString(): String {
            return "Data(parking_cost_by_rate=$parkingCostByRate)"
        }
    }

    data class ParkingCostByRate(
            val __typename: String,
            val fragments: Fragments
    ) {
        companion object {
            /**
             * map and marshaller both use fields[0].
             */
            private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            fun map(responseReader: ResponseReader): ParkingCostByRate {
                // The !! throws NullPointerException if __typename is missing, which the
                // non-optional field definition says should not happen.
                val __typename = responseReader.readString(fields[0])!!
                // Fragment fields are read through the same reader, because the spread fields sit
                // beside __typename in one response object.
                val fragments = Fragments.map(responseReader)
                return ParkingCostByRate(__typename, fragments)
            }
        }

        /**
         * Writes __typename first and then the fragment fields, in the same order map reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String {
            return "Parking_cost_by_rate(__typename=$__typename, fragments=$fragments)"
        }

        data class Fragments(val parkingCostGqlFragment: ParkingCostGqlFragment) {

            companion object {
                /**
                 * The fragment field has no type conditions (null), so the fragment is read
                 * whatever the concrete type is.
                 */
                private val fields = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(responseReader: ResponseReader): Fragments {
                    // The !! throws if readFragment yields null, so a missing fragment makes
                    // parsing fail rather than producing a partial object.
                    return Fragments(responseReader.readFragment<ParkingCostGqlFragment>(fields[0]) { reader -> ParkingCostGqlFragment.map(reader) }!!)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(parkingCostGqlFragment.marshaller())
                }
            }
        }
    }

    /**
     * Response parsing starts here: Apollo calls map with a reader positioned at the response
     * data.
     */
    class Mapper : ResponseFieldMapper<Data2> {
        override fun map(responseReader: ResponseReader): Data2 {
            return Data2.map(responseReader)
        }
    }

    // Writes the operation variables; optional inputs are written only when defined.
    class Marshaller(private val query: ParkingCostByRateQuery) : InputFieldMarshaller {
        /**
         * Writes the variables in the order QUERY_DOCUMENT declares them. The four required inputs
         * are always written, and enums are sent as their rawValue strings.
         */
        override fun marshal(writer: InputFieldWriter) {
            writer.writeBoolean("applyWallet", query.applyWallet)

            writer.writeString("parkingType", query.parkingType.rawValue)

            if (query.partnerProducts.defined) {
                // If partnerProducts is defined but null, let is skipped and writeList gets null,
                // so an explicit null is sent. Otherwise the list is wrapped in a writer that
                // serializes each element.
                writer.writeList("partnerProducts", query.partnerProducts.value?.let { PartnerProductsWriter(it) })
            }

            if (query.peekTravelProducts.defined) {
                writer.writeList("peekTravelProducts", query.peekTravelProducts.value?.let { PeekTravelProductsWriter(it) })
            }

            writer.writeInt("rateId", query.rateId)

            if (query.vehicleIds.defined) {
                writer.writeList("vehicleIds", query.vehicleIds.value?.let { VehicleIdsWriter(it) })
            }

            if (query.promoCode.defined) {
                // promoCode, rateGroupId and startTime pass their values as they are, so a defined
                // null is written as null.
                writer.writeString("promoCode", query.promoCode.value)
            }

            if (query.rateGroupId.defined) {
                writer.writeInt("rateGroupId", query.rateGroupId.value)
            }

            if (query.startTime.defined) {
                // startTime is a Double because the document declares $startTime as Float.
                writer.writeDouble("startTime", query.startTime.value)
            }

            writer.writeString("paymentMethod", query.paymentMethod.rawValue)
        }

    }

    companion object {

        /**
         * Minified once, when the companion is initialized. The escaped \$ keeps Kotlin from
         * treating GraphQL variables as string templates. Variable names and types here must agree
         * with Marshaller; for example, rateId is Int! and is written with writeInt. The spreads
         * ParkingCostGqlFragment and CalculateTicketGqlFragment each need a matching fragment
         * definition inside this same string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AndroidParkingCostByRateV1(\$applyWallet: Boolean!, \$parkingType: ParkingEntity!, \$partnerProducts: [PartnerProductPriceArgument!], \$peekTravelProducts: [PeekTravelProductInput!], \$rateId: Int!, \$vehicleIds: [Int!], \$promoCode: String, \$rateGroupId: Int, \$startTime: Float, \$paymentMethod: PaymentMethodEntity!) {\n" +
          "  parking_cost_by_rate(apply_wallet_credit: \$applyWallet, parking_time_rate_id: \$rateId, payment_method_type: \$paymentMethod, parking_time_type: \$parkingType, partner_product_kinds: [PEEK_TRAVEL, PARTNER_SALE], partner_product_prices: \$partnerProducts, peek_travel_products: \$peekTravelProducts, promo_code: \$promoCode, rate_group_id: \$rateGroupId, source: ANDROID, starts_at: \$startTime, vehicle_ids: \$vehicleIds) {\n" +
          "    __typename\n" +
          "    ...ParkingCostGqlFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment ParkingCostGqlFragment on ParkingCost {\n" +
          "  __typename\n" +
          "  cc_processing_fee\n" +
          "  cc_processing_fee_status\n" +
          "  available_wallet_balance\n" +
          "  discount_amount\n" +
          "  message\n" +
          "  parking_starts_at\n" +
          "  parking_expires_at\n" +
          "  promo_code_available\n" +
          "  purchase_amount\n" +
          "  rate_amount\n" +
          "  rate_details_message\n" +
          "  total\n" +
          "  total_without_discount\n" +
          "  promotion {\n" +
          "    __typename\n" +
          "    message\n" +
          "    discount_type\n" +
          "    promotion_type\n" +
          "  }\n" +
          "  purchase_details {\n" +
          "    __typename\n" +
          "    kind\n" +
          "    title\n" +
          "    subtitle\n" +
          "    value\n" +
          "  }\n" +
          "  accessible_partner_products {\n" +
          "    __typename\n" +
          "    id\n" +
          "    banner_url\n" +
          "    company_name\n" +
          "    kind\n" +
          "    logo_url\n" +
          "    max_quantity\n" +
          "    min_amount\n" +
          "    min_amount_percentage\n" +
          "    name\n" +
          "    redemption_instructions_html\n" +
          "    sub_description\n" +
          "    subtitle\n" +
          "    available_start_times {\n" +
          "      __typename\n" +
          "      text\n" +
          "      durations {\n" +
          "        __typename\n" +
          "        id\n" +
          "        minutes\n" +
          "        text\n" +
          "        tickets {\n" +
          "          __typename\n" +
          "          amount\n" +
          "          amount_percentage\n" +
          "          id\n" +
          "          kind\n" +
          "          max_quantity\n" +
          "          min_quantity\n" +
          "          title\n" +
          "        }\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "  tickets {\n" +
          "    __typename\n" +
          "    ...CalculateTicketGqlFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment CalculateTicketGqlFragment on Ticket {\n" +
          "  __typename\n" +
          "  partner_product_id\n" +
          "  external_product_id\n" +
          "  banner_url\n" +
          "  confirmation_number\n" +
          "  description\n" +
          "  ends_at\n" +
          "  starts_at\n" +
          "  kind\n" +
          "  prices {\n" +
          "    __typename\n" +
          "    id\n" +
          "    amount\n" +
          "    quantity\n" +
          "    kind\n" +
          "  }\n" +
          "  product_name\n" +
          "  product_redemption_instructions\n" +
          "  time_zone\n" +
          "  total_amount\n" +
          "  tzinfo_name\n" +
          "}")

        /**
         * Must match the operation name after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidParkingCostByRateV1"
            }
        }
    }

    /**
     * Writes the ids in list order; a null element is passed to writeInt as null.
     */
    class VehicleIdsWriter(private val list: List<Int?>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (elem in list) {
                listItemWriter.writeInt(elem)
            }
        }
    }

    /**
     * The !! throws NullPointerException on a null element, matching the document's non-null item
     * type [PartnerProductPriceArgument!]. Each element writes itself through its own marshaller.
     */
    class PartnerProductsWriter(private val list: List<PartnerProductPriceArgument?>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (elem in list) {
                listItemWriter.writeObject(elem!!.marshaller())
            }
        }
    }

    /**
     * Elements are ProductInput objects sent as the document's PeekTravelProductInput items; a
     * null element throws at the !!.
     */
    class PeekTravelProductsWriter(private val list: List<ProductInput?>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (elem in list) {
                listItemWriter.writeObject(elem!!.marshaller())
            }
        }
    }
}
