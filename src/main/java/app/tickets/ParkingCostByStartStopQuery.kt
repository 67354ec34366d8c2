package app.tickets

import api.model.PartnerProductPriceArgument
import api.model.ProductInput
import parking.ParkingCostGqlFragment

/**
 * Parking-cost query for one location, priced as a START_STOP session of 1440 minutes. applyWallet
 * and locationId are always sent. The five other arguments default to k.j_2.c.a() and reach the
 * request only when their b flag is set (see variables).
 */
class ParkingCostByStartStopQuery(
        val applyWallet: Boolean,
        val locationId: Int,
        val vehicleIds: k.j_2<List<Int>> = k.j_2.c.a(),
        val partnerProducts: k.j_2<List<PartnerProductPriceArgument>> = k.j_2.c.a(),
        val peekTravelProducts: k.j_2<List<ProductInput>> = k.j_2.c.a(),
        val promoCode: k.j_2<String> = k.j_2.c.a(),
        val rateGroupId: k.j_2<Int> = k.j_2.c.a()) : k.o_2<ParkingCostByStartStopQuery.Data2, ParkingCostByStartStopQuery.Data2, k.m_2.c_2> {

    companion object {
        /**
         * The name returned here must stay equal to the operation name written in DOCUMENT.
         */
        private val OPERATION_NAME: k.n_2 = object : k.n_2 {
            override fun name() = "AndroidParkingCostByStartStopV1"
        }

        /**
         * Only the $ variables vary between requests. kind, payment_method_type,
         * parking_time_type, minutes, partner_product_kinds and source are fixed in the text.
         * Data2.FIELDS repeats the same arguments, so a change here must be made there too.
         */
        private val DOCUMENT = m.k_2.a("""query AndroidParkingCostByStartStopV1(${'$'}applyWallet: Boolean!, ${'$'}locationId: Int!, ${'$'}vehicleIds: [Int!], ${'$'}partnerProducts: [PartnerProductPriceArgument!], ${'$'}peekTravelProducts: [PeekTravelProductInput!], ${'$'}promoCode: String, ${'$'}rateGroupId: Int) {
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

    override fun e(): String {
        return "6899d9abc7b55cda9798c820075a1c79b1e04f3b7a88806079b804f9e7ee70b8"
    }

    @Transient
    private val variables: k.m_2.c_2 = object : k.m_2.c_2() {
        override fun c(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            valueMap["applyWallet"] = applyWallet
            valueMap["locationId"] = locationId
            // A key is added only when the argument's b flag is set, so an unset argument is left
            // out of the map. A set argument whose a is null still adds the key with a null value.
            if (vehicleIds.b) {
                valueMap["vehicleIds"] = vehicleIds.a
            }
            if (partnerProducts.b) {
                valueMap["partnerProducts"] = partnerProducts.a
            }
            if (peekTravelProducts.b) {
                valueMap["peekTravelProducts"] = peekTravelProducts.a
            }
            if (promoCode.b) {
                valueMap["promoCode"] = promoCode.a
            }
            if (rateGroupId.b) {
                valueMap["rateGroupId"] = rateGroupId.a
            }
            return valueMap
        }

        // Writes the same keys, in the same order, as c() above. Each name must match a $ variable
        // in DOCUMENT, or the server will not bind it.
        override fun b(): m.f_2 {
            return object : m.f_2 {
                override fun a(writer: m.g) {
                    writer.g("applyWallet", applyWallet)
                    writer.h("locationId", locationId)
                    if (vehicleIds.b) {
                        // When vehicleIds.a is null, let is skipped and null is passed to writer.f
                        // instead of a list writer.
                        writer.f("vehicleIds", vehicleIds.a?.let { `value` ->
                            object : m.g.c_2 {
                                override fun a(listItemWriter: m.g.b_2) {
                                    `value`.forEach { item ->
                                        listItemWriter.b(item)
                                    }
                                }
                            }
                        })
                    }
                    if (partnerProducts.b) {
                        writer.f("partnerProducts", partnerProducts.a?.let { `value` ->
                            object : m.g.c_2 {
                                override fun a(listItemWriter: m.g.b_2) {
                                    // Each PartnerProductPriceArgument writes itself through its
                                    // own marshaller, so its fields are not listed here.
                                    `value`.forEach { item ->
                                        listItemWriter.c(item.marshaller())
                                    }
                                }
                            }
                        })
                    }
                    if (peekTravelProducts.b) {
                        writer.f("peekTravelProducts", peekTravelProducts.a?.let { `value` ->
                            object : m.g.c_2 {
                                override fun a(listItemWriter: m.g.b_2) {
                                    `value`.forEach { item ->
                                        listItemWriter.c(item.marshaller())
                                    }
                                }
                            }
                        })
                    }
                    if (promoCode.b) {
                        writer.a("promoCode", promoCode.a)
                    }
                    if (rateGroupId.b) {
                        writer.h("rateGroupId", rateGroupId.a)
                    }
                }
            }
        }
    }

    override fun name() = OPERATION_NAME

    override fun b() = DOCUMENT

    override fun f() = variables

    /**
     * Data2 is both the data type and the result type, so parsed data is returned unchanged.
     */
    override fun c(data: Data2?) = data

    override fun a(): m.m_2<Data2> {
        return object : m.m_2<Data2> {
            override fun a(responseReader: m.o_2): Data2 {
                return Data2.invoke(responseReader)
            }
        }
    }

    // Builds the serialized request body for this operation
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: k.s_2): rd.h_2 {
        return m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Labels the output with the operation name plus "Query", not the class name, so log lines
     * read differently from the type.
     */
    override fun toString(): String {
        return "AndroidParkingCostByStartStopV1Query(applyWallet=$applyWallet, locationId=$locationId, vehicleIds=$vehicleIds, partnerProducts=$partnerProducts, peekTravelProducts=$peekTravelProducts, promoCode=$promoCode, rateGroupId=$rateGroupId)"
    }

    /**
     * Compares the same seven properties that hashCode combines, so equal queries always hash
     * alike.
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
        // applyWallet counts as 1 or 0, and each later property is folded in by result * 31 +
        // hash. For example, applyWallet true and locationId 5 give 1 * 31 + 5 = 36 before
        // vehicleIds is added. Int overflow wraps silently.
        var result = if (applyWallet) 1 else 0
        result = result * 31 + locationId
        result = result * 31 + vehicleIds.hashCode()
        result = result * 31 + partnerProducts.hashCode()
        result = result * 31 + peekTravelProducts.hashCode()
        result = result * 31 + promoCode.hashCode()
        result = result * 31 + rateGroupId.hashCode()
        return result
    }

    class Data2(
            val parkingCostByDuration: ParkingCostByDuration) : k.m_2.b_2 {

        override fun a(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    writer.f(FIELDS[0], parkingCostByDuration.marshaller())
                }
            }
        }

        override fun toString(): String {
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
             * plus a variableName that must equal a key written by variables.c(). Fixed values are
             * given as literals, and minutes is the string "1440".
             */
            private val FIELDS = arrayOf(
                    k.q_2.g.h("parking_cost_by_duration",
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

            operator fun invoke(reader: m.o_2): Data2 {
                // The !! throws a NullPointerException when the response has no
                // parking_cost_by_duration object, so a Data2 never holds a null.
                val parkingCostByDuration = reader.g(FIELDS[0]) { ParkingCostByDuration.invoke(it) }!!
                return Data2(parkingCostByDuration)
            }
        }
    }

    class ParkingCostByDuration(
            val typename: String,
            @Suppress("PropertyName")
            val fragments: Fragments) {

        fun marshaller(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    // __typename is written first. The fragment then writes its own fields into
                    // the same writer, so they land beside __typename in one object rather than in
                    // a nested one.
                    writer.e(FIELDS[0], typename)
                    fragments.marshaller().a(writer)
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
             * Only FIELDS[0] is read or written in this class.
             */
            private val FIELDS = arrayOf(
                k.q_2.g.i("__typename",
                        "__typename", null, false, null),
                k.q_2.g.i("__typename",
                        "__typename", null, false, null)
            )

            operator fun invoke(reader: m.o_2): ParkingCostByDuration {
                // The !! throws if __typename is absent. It is read from the same reader before
                // the fragment, which parses the rest of the object.
                val typename = reader.h(FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return ParkingCostByDuration(typename, fragments)
            }
        }

        class Fragments(
            @Suppress("PropertyName")
            val parkingCostGqlFragment: ParkingCostGqlFragment) {

            fun marshaller(): m.n_2 {
                return object : m.n_2 {
                    override fun a(writer: m.p_2) {
                        // Delegates all writing to the fragment's marshaller, with no field entry
                        // of its own.
                        writer.a(parkingCostGqlFragment.marshaller())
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
                        k.q_2.g.e("__typename", "__typename", null))

                operator fun invoke(reader: m.o_2): Fragments {
                    // The fragment is parsed through the __typename entry in FIELDS. The !! throws
                    // when the reader returns null for it, so Fragments always holds a
                    // ParkingCostGqlFragment.
                    val parkingCostGqlFragment = reader.a(FIELDS[0]) { ParkingCostGqlFragment.invoke(it) }!!
                    return Fragments(parkingCostGqlFragment)
                }
            }
        }
    }
}
