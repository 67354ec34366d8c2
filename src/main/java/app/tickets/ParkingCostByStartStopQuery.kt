/*
 * Builds one GraphQL parking-cost request for Apollo's runtime API and decodes its reply. The
 * query object holds the constructor arguments, and variables turns them into a value map and a
 * marshaller that writes them into the request. DOCUMENT, operationId and OPERATION_NAME identify
 * the operation, and composeRequestBody hands all of these to Apollo's composer. On the way back,
 * responseFieldMapper reads the reply into Data2, which reads ParkingCostByDuration, which reads
 * its __typename and then ParkingCostGqlFragment from the same reader level. Each response class
 * also has a marshaller that writes its data back out through the same field descriptors it reads
 * with.
 */
package app.tickets

import api.model.PartnerProductPriceArgument
import api.model.ProductInput
import parking.ParkingCostGqlFragment
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Query
import apollo.GeneratedQuery
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Parking-cost query for one location, priced as a START_STOP session of 1440 minutes. applyWallet
 * and locationId are always sent. The five other arguments default to Input.absent() and reach the
 * request only when their b flag is set (see variables).
 */
class ParkingCostByStartStopQuery(
        val applyWallet: Boolean,
        val locationId: Int,
        val vehicleIds: Input<List<Int>> = Input.absent(),
        val partnerProducts: Input<List<PartnerProductPriceArgument>> = Input.absent(),
        val peekTravelProducts: Input<List<ProductInput>> = Input.absent(),
        val promoCode: Input<String> = Input.absent(),
        val rateGroupId: Input<Int> = Input.absent()) : GeneratedQuery<ParkingCostByStartStopQuery.Data2, ParkingCostByStartStopQuery.Data2, Operation.Variables> {

    /**
     * Shared by every instance, because the name and the document text never depend on the
     * arguments, which travel separately as variables.
     */
    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            // This string equals the operation name declared at the start of DOCUMENT, "query
            // AndroidParkingCostByStartStopV1", which is how the server matches the name to the
            // operation in the text.
            override fun name() = "AndroidParkingCostByStartStopV1"
        }

        /**
         * trimMargin strips each line up to and including its leading '|', and minify then
         * compacts the whitespace, so the text sent is a compact version of this block. Only the
         * seven $ variables vary per request. kind, payment_method_type, parking_time_type,
         * minutes, partner_product_kinds and source are literals, so changing one means editing
         * both this text and the argument map in Data2's FIELDS. Both fragment definitions are
         * included because the selection spreads ParkingCostGqlFragment, which spreads
         * CalculateTicketGqlFragment, and GraphQL needs every spread fragment defined in the same
         * document.
         */
        private val DOCUMENT = QueryDocumentMinifier.minify("""query AndroidParkingCostByStartStopV1(${'$'}applyWallet: Boolean!, ${'$'}locationId: Int!, ${'$'}vehicleIds: [Int!], ${'$'}partnerProducts: [PartnerProductPriceArgument!], ${'$'}peekTravelProducts: [PeekTravelProductInput!], ${'$'}promoCode: String, ${'$'}rateGroupId: Int) {
                        |  parking_cost_by_duration(apply_wallet_credit: ${'$'}applyWallet, location_id: ${'$'}locationId, kind: START_STOP, payment_method_type: CARD, parking_time_type: SESSION, minutes: 1440, partner_product_kinds: [PEEK_TRAVEL, PARTNER_SALE], partner_product_prices: ${'$'}partnerProducts, peek_travel_products: ${'$'}peekTravelProducts, promo_code: ${'$'}promoCode, rate_group_id: ${'$'}rateGroupId, source: ANDROID, vehicle_ids: ${'$'}vehicleIds) {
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
                        |}""".trimMargin())
    }

    /**
     * A fixed id, returned unchanged for every instance whatever its arguments. The request
     * composer can send it with or instead of the query text when persisted queries are used, so
     * it stays paired with DOCUMENT.
     */
    override fun operationId(): String {
        return "6899d9abc7b55cda9798c820075a1c79b1e04f3b7a88806079b804f9e7ee70b8"
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // An absent input leaves no key at all, while an input that is defined but holds null adds
        // its key with a null value. For example, promoCode = Input.absent() yields no promoCode
        // entry, but a defined input with a null value yields promoCode -> null, which the server
        // can see as an explicit null.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            // The two required arguments are written every time, matching their non-null Boolean!
            // and Int! declarations in DOCUMENT.
            valueMap["applyWallet"] = applyWallet
            valueMap["locationId"] = locationId
            if (vehicleIds.defined) {
                valueMap["vehicleIds"] = vehicleIds.value
            }
            if (partnerProducts.defined) {
                valueMap["partnerProducts"] = partnerProducts.value
            }
            if (peekTravelProducts.defined) {
                valueMap["peekTravelProducts"] = peekTravelProducts.value
            }
            if (promoCode.defined) {
                valueMap["promoCode"] = promoCode.value
            }
            if (rateGroupId.defined) {
                valueMap["rateGroupId"] = rateGroupId.value
            }
            return valueMap
        }

        // Writes the same keys, in the same order, as valueMap() above. Each name must match a $ variable
        // in DOCUMENT, or the server will not bind it.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeBoolean("applyWallet", applyWallet)
                    writer.writeInt("locationId", locationId)
                    if (vehicleIds.defined) {
                        // When vehicleIds.value is null, let is skipped and null is passed to writer.f
                        // instead of a list writer.
                        writer.writeList("vehicleIds", vehicleIds.value?.let { `value` ->
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    `value`.forEach { item ->
                                        listItemWriter.writeInt(item)
                                    }
                                }
                            }
                        })
                    }
                    // Each PartnerProductPriceArgument writes itself as a nested object through
                    // its own marshaller(). A defined list that holds null reaches writeList as
                    // null, the same as for vehicleIds.
                    if (partnerProducts.defined) {
                        writer.writeList("partnerProducts", partnerProducts.value?.let { `value` ->
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    `value`.forEach { item ->
                                        listItemWriter.writeObject(item.marshaller())
                                    }
                                }
                            }
                        })
                    }
                    // Works the same as partnerProducts, but for ProductInput items sent under the
                    // peekTravelProducts variable.
                    if (peekTravelProducts.defined) {
                        writer.writeList("peekTravelProducts", peekTravelProducts.value?.let { `value` ->
                            object : InputFieldWriter.ListWriter {
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    `value`.forEach { item ->
                                        listItemWriter.writeObject(item.marshaller())
                                    }
                                }
                            }
                        })
                    }
                    // When promoCode is defined, its value is handed to writeString as it is, null
                    // included.
                    if (promoCode.defined) {
                        writer.writeString("promoCode", promoCode.value)
                    }
                    if (rateGroupId.defined) {
                        // Like promoCode, this is written only when defined, and its possibly-null
                        // value is passed through unchanged.
                        writer.writeInt("rateGroupId", rateGroupId.value)
                    }
                }
            }
        }
    }

    /**
     * These accessors return the shared companion values and the per-instance variables object, so
     * repeated calls give back the same objects.
     */
    override fun name() = OPERATION_NAME

    override fun queryDocument() = DOCUMENT

    override fun variables() = variables

    /**
     * The data type and the wrapped type are both Data2, so the parsed data is returned unchanged,
     * null included.
     */
    override fun wrapData(data: Data2?) = data

    /**
     * Each call creates a new mapper whose map delegates to Data2.invoke, which starts reading at
     * the root parking_cost_by_duration field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        return object : ResponseFieldMapper<Data2> {
            override fun map(responseReader: ResponseReader): Data2 {
                return Data2.invoke(responseReader)
            }
        }
    }

    // Builds the serialized request body for this operation
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun toString(): String {
        // Prints the operation name with a Query suffix instead of the class name, followed by all
        // seven arguments.
        return "AndroidParkingCostByStartStopV1Query(applyWallet=$applyWallet, locationId=$locationId, vehicleIds=$vehicleIds, partnerProducts=$partnerProducts, peekTravelProducts=$peekTravelProducts, promoCode=$promoCode, rateGroupId=$rateGroupId)"
    }

    /**
     * Two queries are equal when all seven arguments compare equal, and the Input fields compare
     * with their own equals. hashCode below combines the same seven values, so any argument added
     * to the constructor has to be added to both.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ParkingCostByStartStopQuery
                && other.applyWallet == applyWallet
                && other.locationId == locationId
                && other.vehicleIds == vehicleIds
                && other.partnerProducts == partnerProducts
                && other.peekTravelProducts == peekTravelProducts
                && other.promoCode == promoCode
                && other.rateGroupId == rateGroupId
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for applyWallet and folds in each argument with the factor 31,
        // letting Int overflow wrap. Example: applyWallet = true and locationId = 5 give 1 * 31 +
        // 5 = 36 before the Input hashes are folded in.
        var result = if (applyWallet) 1 else 0
        result = result * 31 + locationId
        result = result * 31 + vehicleIds.hashCode()
        result = result * 31 + partnerProducts.hashCode()
        result = result * 31 + peekTravelProducts.hashCode()
        result = result * 31 + promoCode.hashCode()
        result = result * 31 + rateGroupId.hashCode()
        return result
    }

    /**
     * The response root. The reply has a single top-level field, parking_cost_by_duration, and it
     * is held here as a non-null value.
     */
    class Data2(
            val parkingCostByDuration: ParkingCostByDuration) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Uses the same FIELDS[0] descriptor that invoke reads with, so reading and
                    // writing stay keyed to the same field and its argument map.
                    writer.writeObject(FIELDS[0], parkingCostByDuration.marshaller())
                }
            }
        }

        override fun toString(): String {
            // Labels the output "Data" and the field by its GraphQL name instead of the Kotlin
            // class and property names.
            return "Data(parking_cost_by_duration=$parkingCostByDuration)"
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Data2
                    && other.parkingCostByDuration == parkingCostByDuration
        }

        override fun hashCode(): Int {
            return parkingCostByDuration.hashCode()
        }

        companion object {
            /**
             * Mirrors the arguments in DOCUMENT. Variable arguments are maps of kind "Variable"
             * plus a variableName that must equal a key written by variables.valueMap(). Fixed values are
             * given as literals, and minutes is the string "1440".
             */
            private val FIELDS = arrayOf(
                    ResponseField.forObject("parking_cost_by_duration",
                            "parking_cost_by_duration", mapOf(Pair("apply_wallet_credit", mapOf(Pair("kind", "Variable"), Pair("variableName", "applyWallet"))),
                            Pair("location_id", mapOf(Pair("kind", "Variable"), Pair("variableName", "locationId"))),
                            Pair("kind", "START_STOP"),
                            Pair("payment_method_type", "CARD"),
                            Pair("parking_time_type", "SESSION"),
                            Pair("minutes", "1440"),
                            Pair("partner_product_kinds", listOf("PEEK_TRAVEL", "PARTNER_SALE")),
                            Pair("partner_product_prices", mapOf(Pair("kind", "Variable"), Pair("variableName", "partnerProducts"))),
                            Pair("peek_travel_products", mapOf(Pair("kind", "Variable"), Pair("variableName", "peekTravelProducts"))),
                            Pair("promo_code", mapOf(Pair("kind", "Variable"), Pair("variableName", "promoCode"))),
                            Pair("rate_group_id", mapOf(Pair("kind", "Variable"), Pair("variableName", "rateGroupId"))),
                            Pair("source", "ANDROID"),
                            Pair("vehicle_ids", mapOf(Pair("kind", "Variable"), Pair("variableName", "vehicleIds")))), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data2 {
                // forObject is given false for optional, so the field is required; if the reader
                // still yields null, the !! throws a NullPointerException and no Data2 is built.
                val parkingCostByDuration = reader.readObject(FIELDS[0]) { ParkingCostByDuration.invoke(it) }!!
                return Data2(parkingCostByDuration)
            }
        }
    }

    /**
     * Holds the parking_cost_by_duration object: its __typename plus the fields of
     * ParkingCostGqlFragment, which sit at the same level in the reply instead of under a nested
     * key.
     */
    class ParkingCostByDuration(
            val typename: String,
            @Suppress("PropertyName")
            val fragments: Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Order matters: __typename is written first, then the fragment writes its own
                    // fields into the same writer, mirroring the order in which invoke reads them.
                    writer.writeString(FIELDS[0], typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun toString(): String {
            return "Parking_cost_by_duration(__typename=$typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is ParkingCostByDuration
                    && other.typename == typename
                    && other.fragments == fragments
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        companion object {
            /**
             * invoke reads only FIELDS[0], a non-optional __typename string with no arguments.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename",
                        "__typename", null, false, null),
                ResponseField.forString("__typename",
                        "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ParkingCostByDuration {
                // __typename is required, so a null value here makes the !! throw.
                val typename = reader.readString(FIELDS[0])!!
                // Fragments reads from the same reader, not from a nested one, because the
                // fragment's fields are siblings of __typename.
                val fragments = Fragments.invoke(reader)
                return ParkingCostByDuration(typename, fragments)
            }
        }

        /**
         * Wraps the one fragment spread in this selection, which ParkingCostGqlFragment parses and
         * writes through its own map and marshaller.
         */
        class Fragments(
            @Suppress("PropertyName")
            val parkingCostGqlFragment: ParkingCostGqlFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment merges the fragment's fields into the current object
                        // instead of nesting them under a key, matching how they were read.
                        writer.writeFragment(parkingCostGqlFragment.marshaller())
                    }
                }
            }

            override fun toString(): String {
                return "Fragments(parkingCostGqlFragment=$parkingCostGqlFragment)"
            }

            override fun equals(other: Any?): Boolean {
                return this === other || other is ParkingCostByDuration.Fragments
                        && other.parkingCostGqlFragment == parkingCostGqlFragment
            }

            override fun hashCode(): Int {
                return parkingCostGqlFragment.hashCode()
            }

            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // ParkingCostGqlFragment.map builds the fragment from the same reader. A null
                    // result from readFragment makes the !! throw, so a reply without the
                    // fragment's data fails to parse.
                    val parkingCostGqlFragment = reader.readFragment(FIELDS[0]) { ParkingCostGqlFragment.map(it) }!!
                    return Fragments(parkingCostGqlFragment)
                }
            }
        }
    }
}
