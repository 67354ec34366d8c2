/*
 * Defines a GraphQL mutation for the Apollo Android client that creates a subscription parking
 * order and reads back its order number and entity id. The caller builds
 * CreateSubscriptionParkingMutation with the required wallet, location and vehicle values plus
 * optional Input fields. The variables object turns these into request variables, and
 * composeRequestBody hands the whole operation, with the minified query text, to
 * OperationRequestBodyComposer. On response, responseFieldMapper passes the reader to Data2.parse
 * and then CreateParking.parse, which read fields by index from their own fields arrays, and each
 * marshaller writes the same fields back out in the same order.
 */
package app.vehicle

import api.model.FieldType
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Each Input property defaults to Input.absent(), which leaves the variable out of the request
 * entirely, while a value wrapped as Input.fromNullable(null) is defined and sends an explicit
 * null. The three non-Input properties are always sent. Data2 is both the raw and the wrapped
 * result type, so wrapData can return its argument unchanged.
 */
data class CreateSubscriptionParkingMutation(
    val applyWalletPayment: Boolean,
    val locationId: Int,
    val vehicleId: List<Int>,
    val rateId: Input<Int?> = Input.absent(),
    val startAt: Input<Double?> = Input.absent(),
    val cardId: Input<Int?> = Input.absent(),
    val token: Input<String?> = Input.absent(),
    val paymentMethodType: Input<PaymentMethod2?> = Input.absent(),
    val promoCode: Input<String?> = Input.absent(),
    val latitude: Input<Double?> = Input.absent(),
    val longitude: Input<Double?> = Input.absent(),
    val partnerProductPrices: Input<List<PartnerProductPriceArgument>?> = Input.absent(),
    val peekTravelTransactions: Input<List<TransactionInput>?> = Input.absent(),
    val bankId: Input<Int?> = Input.absent()
) : GeneratedMutation<CreateSubscriptionParkingMutation.Data2, CreateSubscriptionParkingMutation.Data2, Operation.Variables> {
    companion object {
        /**
         * The variable names declared here must match the keys written by the marshaller and by
         * valueMap below. The arguments SUBSCRIPTION, save_payment_method: true and source:
         * ANDROID are fixed literals in the text, so callers cannot change them through variables.
         * The selection of __typename, order_number_id and entity_id is what CreateParking.parse
         * expects.
         */
        private val query: String = QueryDocumentMinifier.minify(
            "mutation AndroidCreateSubscriptionParkingV1(\$applyWalletPayment: Boolean!, \$locationId: Int!, \$vehicleId: [Int!]!, \$rateId: Int, \$startAt: Float, \$cardId: Int, \$token: String, \$paymentMethodType: PaymentMethodEntity, \$promoCode: String, \$latitude: Float, \$longitude: Float, \$partnerProductPrices: [PartnerProductPriceArgument!], \$peekTravelTransactions: [PeekTravelTransactionInput!], \$bankId:Int) {\n" +
                "  create_parking(apply_wallet_credit: \$applyWalletPayment, card_id: \$cardId, latitude: \$latitude, longitude: \$longitude, location_id: \$locationId, parking_time_type: SUBSCRIPTION, parking_time_rate_id: \$rateId, partner_product_prices: \$partnerProductPrices, payment_method_type: \$paymentMethodType, peek_travel_transactions: \$peekTravelTransactions, promo_code: \$promoCode, save_payment_method: true, source: ANDROID, starts_at: \$startAt, token: \$token, vehicle_ids: \$vehicleId, bank_account_id: \$bankId) {\n" +
                "    __typename\n" +
                "    order_number_id\n" +
                "    entity_id\n" +
                "  }\n" +
                "}"
        )

        /**
         * Matches the operation name declared in the query text and is shared by every instance
         * through the companion object.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidCreateSubscriptionParkingV1"
            }
        }
    }

    /**
     * Returns the same constant for every instance, whatever the variable values.
     */
    override fun operationId(): String {
        return "48049891d01386dfdd2226d719eab99edcdd78cfab1948a7853d313a6f5702f7"
    }

    override fun queryDocument(): String {
        return query
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Delegates all body building to the library composer, which reads the document, name, id
        // and variables back through the overrides in this class.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The required variables are written unconditionally, matching the non-null
                    // Boolean!, Int! and [Int!]! declarations in the query.
                    writer.writeBoolean("applyWalletPayment", this@CreateSubscriptionParkingMutation.applyWalletPayment)
                    writer.writeInt("locationId", this@CreateSubscriptionParkingMutation.locationId)
                    // An empty vehicleId list is still written as an empty list rather than left
                    // out; each id becomes one list item, in the original order.
                    writer.writeList("vehicleId") { listItemWriter ->
                        for (id in this@CreateSubscriptionParkingMutation.vehicleId) {
                            listItemWriter.writeInt(id)
                        }
                    }
                    // The defined check separates an omitted variable from an explicit null: if
                    // rateId was given as a defined null, writeInt is called with null and the
                    // variable is sent as null.
                    if (this@CreateSubscriptionParkingMutation.rateId.defined) {
                        writer.writeInt("rateId", this@CreateSubscriptionParkingMutation.rateId.value)
                    }

                    if (this@CreateSubscriptionParkingMutation.startAt.defined) {
                        writer.writeDouble("startAt", this@CreateSubscriptionParkingMutation.startAt.value)
                    }

                    if (this@CreateSubscriptionParkingMutation.cardId.defined) {
                        writer.writeInt("cardId", this@CreateSubscriptionParkingMutation.cardId.value)
                    }

                    if (this@CreateSubscriptionParkingMutation.token.defined) {
                        writer.writeString("token", this@CreateSubscriptionParkingMutation.token.value)
                    }

                    // The enum is sent as its rawValue string; for a defined null, the safe call
                    // yields a null string instead of throwing.
                    if (this@CreateSubscriptionParkingMutation.paymentMethodType.defined) {
                        val paymentMentodType = this@CreateSubscriptionParkingMutation.paymentMethodType.value
                        writer.writeString("paymentMethodType", paymentMentodType?.rawValue)
                    }

                    if (this@CreateSubscriptionParkingMutation.promoCode.defined) {
                        writer.writeString("promoCode", this@CreateSubscriptionParkingMutation.promoCode.value)
                    }

                    if (this@CreateSubscriptionParkingMutation.latitude.defined) {
                        writer.writeDouble("latitude", this@CreateSubscriptionParkingMutation.latitude.value)
                    }

                    if (this@CreateSubscriptionParkingMutation.longitude.defined) {
                        writer.writeDouble("longitude", this@CreateSubscriptionParkingMutation.longitude.value)
                    }

                    // A defined null list is passed as a null ListWriter, so the variable is
                    // written as null. Otherwise each PartnerProductPriceArgument writes itself as
                    // a nested object through its own marshaller; for example, a list of two
                    // prices produces two object entries in that order.
                    if (this@CreateSubscriptionParkingMutation.partnerProductPrices.defined) {
                        val partnerProductPrices = this@CreateSubscriptionParkingMutation.partnerProductPrices.value
                        writer.writeList(
                            "partnerProductPrices",
                            if (partnerProductPrices != null)
                                object : InputFieldWriter.ListWriter {
                                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                        for (partnerProductPrice in partnerProductPrices) {
                                            listItemWriter.writeObject(partnerProductPrice.marshaller())
                                        }
                                    }
                                }
                            else
                                null
                        )
                    }

                    // Follows the same pattern as partnerProductPrices, with each TransactionInput
                    // element writing itself through its marshaller.
                    if (this@CreateSubscriptionParkingMutation.peekTravelTransactions.defined) {
                        val peekTravelTransactions = this@CreateSubscriptionParkingMutation.peekTravelTransactions.value
                        writer.writeList(
                            "peekTravelTransactions",
                            if (peekTravelTransactions != null)
                                object : InputFieldWriter.ListWriter {
                                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                        for (peekTravelTransaction in peekTravelTransactions) {
                                            listItemWriter.writeObject(peekTravelTransaction.marshaller())
                                        }
                                    }
                                }
                            else
                                null
                        )
                    }

                    if (this@CreateSubscriptionParkingMutation.bankId.defined) {
                        writer.writeInt("bankId", this@CreateSubscriptionParkingMutation.bankId.value)
                    }
                }
            }
        }

        // Follows the marshaller's presence rules: required keys always appear, and optional keys
        // appear only when defined, with null values kept for defined nulls. Values are stored as
        // raw Kotlin objects, so paymentMethodType holds the enum itself rather than its rawValue.
        // The two list variables hold the argument objects. A new map is built on each call.
        override fun valueMap(): MutableMap<String, Any?> {
            val valueMap: MutableMap<String, Any?> = mutableMapOf()
            valueMap["applyWalletPayment"] = this@CreateSubscriptionParkingMutation.applyWalletPayment
            valueMap["locationId"] = this@CreateSubscriptionParkingMutation.locationId
            valueMap["vehicleId"] = this@CreateSubscriptionParkingMutation.vehicleId
            if (this@CreateSubscriptionParkingMutation.rateId.defined) {
                valueMap["rateId"] = this@CreateSubscriptionParkingMutation.rateId.value
            }

            if (this@CreateSubscriptionParkingMutation.startAt.defined) {
                valueMap["startAt"] = this@CreateSubscriptionParkingMutation.startAt.value
            }

            if (this@CreateSubscriptionParkingMutation.cardId.defined) {
                valueMap["cardId"] = this@CreateSubscriptionParkingMutation.cardId.value
            }

            if (this@CreateSubscriptionParkingMutation.token.defined) {
                valueMap["token"] = this@CreateSubscriptionParkingMutation.token.value
            }

            if (this@CreateSubscriptionParkingMutation.paymentMethodType.defined) {
                valueMap["paymentMethodType"] = this@CreateSubscriptionParkingMutation.paymentMethodType.value
            }

            if (this@CreateSubscriptionParkingMutation.promoCode.defined) {
                valueMap["promoCode"] = this@CreateSubscriptionParkingMutation.promoCode.value
            }

            if (this@CreateSubscriptionParkingMutation.latitude.defined) {
                valueMap["latitude"] = this@CreateSubscriptionParkingMutation.latitude.value
            }

            if (this@CreateSubscriptionParkingMutation.longitude.defined) {
                valueMap["longitude"] = this@CreateSubscriptionParkingMutation.longitude.value
            }

            if (this@CreateSubscriptionParkingMutation.partnerProductPrices.defined) {
                valueMap["partnerProductPrices"] = this@CreateSubscriptionParkingMutation.partnerProductPrices.value
            }

            if (this@CreateSubscriptionParkingMutation.peekTravelTransactions.defined) {
                valueMap["peekTravelTransactions"] = this@CreateSubscriptionParkingMutation.peekTravelTransactions.value
            }

            if (this@CreateSubscriptionParkingMutation.bankId.defined) {
                valueMap["bankId"] = this@CreateSubscriptionParkingMutation.bankId.value
            }

            return valueMap
        }
    }

    /**
     * Returns the single instance built at construction, so repeated calls share it.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return operationName
    }

    /**
     * Creates a new mapper on each call, and that mapper starts parsing at the response root
     * through Data2.parse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        return ResponseFieldMapper { Data2.parse(it) }
    }

    /**
     * Because Data2 is both the data type and the wrapped type, no conversion is needed, and a
     * null result stays null.
     */
    override fun wrapData(data: Data2?): Data2? {
        return data
    }

    /**
     * Root of the response, which holds exactly one non-null create_parking object.
     */
    data class Data2(
        val createParking: CreateParking
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the nested object under fields[0], the same descriptor that parse reads, so
            // marshalling and parsing handle the same shape.
            return ResponseFieldMarshaller { writer -> writer.writeObject(fields[0], createParking.marshaller()) }
        }

        companion object {
            /**
             * The argument map repeats the arguments from the query text. Variable arguments
             * appear as kind/variableName maps that name the Kotlin-side variable, and literals
             * appear as plain strings, including "true" for save_payment_method. Apollo can use
             * these arguments when building the field's cache key, so they must be kept in step
             * with the query whenever an argument is added or renamed.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "create_parking", "create_parking",
                    mapOf(
                        "apply_wallet_credit" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "applyWalletPayment"
                        ),
                        "card_id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "cardId"
                        ),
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
                        "parking_time_type" to "SUBSCRIPTION",
                        "parking_time_rate_id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "rateId"
                        ),
                        "partner_product_prices" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "partnerProductPrices"
                        ),
                        "payment_method_type" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "paymentMethodType"
                        ),
                        "peek_travel_transactions" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "peekTravelTransactions"
                        ),
                        "promo_code" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "promoCode"
                        ),
                        "save_payment_method" to "true",
                        "source" to "ANDROID",
                        "starts_at" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "startAt"
                        ),
                        "token" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "token"
                        ),
                        "vehicle_ids" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "vehicleId"
                        ),
                        "bank_account_id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "bankId"
                        )
                    ), optional = false, conditions = null
                )
            )

            fun parse(it: ResponseReader): Data2 {
                // The !! turns a missing or null create_parking into a NullPointerException, which
                // agrees with optional = false on the descriptor.
                return Data2(createParking = it.readObject<CreateParking>(fields[0]) { reader -> CreateParking.parse(reader) }!!)
            }
        }
    }

    /**
     * Holds the three selected fields of the created parking; all of them are non-null, and parse
     * fails if any one is missing.
     */
    data class CreateParking(
        val typename: String,
        val orderNumberId: String,
        val entityId: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], typename)
                // The cast succeeds because fields[1] was built with forCustomType. Writing the ID
                // through the custom-type path rather than writeString lets the scalar adapters
                // registered for FieldType.ID handle it.
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, orderNumberId)
                writer.writeInt(fields[2], entityId)
            }
        }

        companion object {
            /**
             * Both marshaller and parse index this array by position, so reordering its entries
             * would change which field each one reads and writes.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("order_number_id", "order_number_id", null, false, FieldType.ID, null),
                ResponseField.forInt("entity_id", "entity_id", null, false, null)
            )

            /**
             * Each read uses !!, so a null __typename, order_number_id or entity_id throws instead
             * of producing a partial object. readCustomType<String> relies on the ID adapter
             * yielding a String.
             */
            fun parse(it: ResponseReader): CreateParking {
                return CreateParking(
                    typename = it.readString(fields[0])!!,
                    orderNumberId = it.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    entityId = it.readInt(fields[2])!!
                )
            }
        }
    }
}
