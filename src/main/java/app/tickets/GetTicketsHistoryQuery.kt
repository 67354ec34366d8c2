package app.tickets

import k.GraphqlQuery
import parking.TicketGqlFragment

class GetTicketsHistoryQuery : GraphqlQuery<GetTicketsHistoryQuery.Data, GetTicketsHistoryQuery.Data, k.GraphqlOperation.Variables> {
    override fun operationId(): String {
        return "d6601b98983f7c8ffe8917450a64baf20fbff22e6e050a4c03ae89aeb82dbf99"
    }

    override fun queryDocument(): String {
        return GetTicketsHistoryQuery.Companion.queryDocument
    }

    override fun name(): k.OperationName {
        return GetTicketsHistoryQuery.Companion.operationName
    }

    /**
     * The query declares no variables, so the shared empty set is sent.
     */
    override fun variables(): k.GraphqlOperation.Variables {
        return k.GraphqlOperation.EMPTY_VARIABLES
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: k.ScalarTypeAdapters): rd.RequestBody {
        return m.OperationRequestBodies.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)
    }

    override fun responseFieldMapper(): m.ResponseFieldMapper<Data> {
        return GetTicketsHistoryQuery.ResponseParser()
    }

    /**
     * Data has no wrapper type here, so it is returned unchanged.
     */
    override fun wrapData(data: Data): Data {
        return data
    }

    data class Data(
            val me: Me?) : k.GraphqlOperation.OperationData {
        override fun marshaller(): m.Marshaller {
            return m.Marshaller { writer ->
                writer.f(GetTicketsHistoryQuery.Data.Companion.responseFields[0], me?.marshaller())
            }
        }

        companion object {
            /**
             * me is declared optional, so a null me gives Data(null) rather than an error, and the
             * marshaller then writes null for it.
             */
            private val responseFields: Array<k.ResponseField> = arrayOf(
                    k.ResponseField.g.h("me", "me", null, true, null)
            )

            fun map(reader: m.ResponseReader): GetTicketsHistoryQuery.Data {
                val me = reader.g(GetTicketsHistoryQuery.Data.Companion.responseFields[0]
                ) { reader -> GetTicketsHistoryQuery.Me.Companion.map(reader) }
                return GetTicketsHistoryQuery.Data(me)
            }
        }
    }

    data class Me(
            val __typename: String,
            val tickets: List<GetTicketsHistoryQuery.Ticket>) {
        fun marshaller(): m.Marshaller {
            return m.Marshaller { writer ->
                writer.e(GetTicketsHistoryQuery.Me.Companion.responseFields[0], __typename)
                // Each ticket is written through its own marshaller, in list order.
                writer.h(GetTicketsHistoryQuery.Me.Companion.responseFields[1], tickets) { value, listItemWriter ->
                    value?.forEach { ticket -> listItemWriter.b(ticket.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * These tickets arguments must match the ones in the query document below; if one
             * changes without the other, the declared field no longer describes what the server
             * answers.
             */
            private val responseFields: Array<k.ResponseField> = arrayOf(
                    k.ResponseField.g.i("__typename", "__typename", null, false, null),
                    k.ResponseField.g.g("tickets", "tickets", kotlin.collections.mapOf<kotlin.String, kotlin.Any>(
                            "kinds" to kotlin.collections.listOf<kotlin.String>(
                                    "PEEK_TRAVEL",
                                    "PARTNER_SALE"),
                            "cancelled" to "false",
                            "expired" to "false"
                    ), false, null)
            )

            fun map(reader: m.ResponseReader): GetTicketsHistoryQuery.Me {
                // __typename is declared non-null, so a missing value throws here instead of
                // producing a partial Me.
                val __typename = reader.h(GetTicketsHistoryQuery.Me.Companion.responseFields[0])!!
                // The !! turns a missing tickets list into a NullPointerException, and the map
                // below does the same for any null ticket inside it.
                val tickets = reader.d(GetTicketsHistoryQuery.Me.Companion.responseFields[1]
                ) { reader -> reader.a { reader -> GetTicketsHistoryQuery.Ticket.Companion.map(reader) } }!!
                return GetTicketsHistoryQuery.Me(__typename = __typename,
                        tickets = tickets.map { it!! })
            }
        }
    }

    data class Ticket(
            val __typename: String,
            val fragments: GetTicketsHistoryQuery.Fragments) {
        fun marshaller(): m.Marshaller {
            return m.Marshaller { writer ->
                writer.e(GetTicketsHistoryQuery.Ticket.Companion.responseFields[0], __typename)
                // Fragment fields go into the same writer as __typename, which matches the flat
                // shape that map reads.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Both entries name __typename, but map reads only the first one; the fragment reads
             * its own fields from the same reader.
             */
            private val responseFields: Array<k.ResponseField> = arrayOf(
                    k.ResponseField.g.i("__typename", "__typename", null, false, null),
                    k.ResponseField.g.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: m.ResponseReader): GetTicketsHistoryQuery.Ticket {
                val __typename = reader.h(GetTicketsHistoryQuery.Ticket.Companion.responseFields[0])!!
                // The fragment is read from this ticket's reader, not from a nested object, so its
                // fields sit beside __typename at the same level of the response.
                val fragments = GetTicketsHistoryQuery.Fragments.Companion.map(reader)
                return GetTicketsHistoryQuery.Ticket(__typename = __typename, fragments = fragments)
            }
        }
    }

    data class Fragments(
            val ticketGqlFragment: TicketGqlFragment) {
        fun marshaller(): m.Marshaller {
            return m.Marshaller { writer ->
                writer.a(ticketGqlFragment.marshaller())
            }
        }

        companion object {
            private val responseFields: Array<k.ResponseField> = arrayOf(
                    k.ResponseField.g.e("__typename", "__typename", null)
            )

            fun map(reader: m.ResponseReader): GetTicketsHistoryQuery.Fragments {
                // The !! makes a null fragment result fail the whole parse with a
                // NullPointerException.
                val ticketGqlFragment = reader.a(GetTicketsHistoryQuery.Fragments.Companion.responseFields[0]
                ) { reader -> TicketGqlFragment.Companion.map(reader) }!!
                return GetTicketsHistoryQuery.Fragments(ticketGqlFragment = ticketGqlFragment)
            }
        }
    }

    class ResponseParser : m.ResponseFieldMapper<GetTicketsHistoryQuery.Data> {
        override fun a(responseReader: m.ResponseReader): GetTicketsHistoryQuery.Data {
            return GetTicketsHistoryQuery.Data.Companion.map(responseReader)
        }
    }

    companion object {
        private val operationName: k.OperationName = object : k.OperationName {
            override fun name(): String {
                // This must stay equal to the operation name inside the query document.
                return "AndroidGetTicketsHistoryV1"
            }
        }

        private val queryDocument: kotlin.String = m.QueryDocumentMinifier.a("query AndroidGetTicketsHistoryV1 {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    tickets(kinds: [PEEK_TRAVEL, PARTNER_SALE], cancelled: false, expired: false) {\n" +
                "      __typename\n" +
                "      ...TicketGqlFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment TicketGqlFragment on Ticket {\n" +
                "  __typename\n" +
                "  id\n" +
                "  banner_url\n" +
                "  confirmation_number\n" +
                "  description\n" +
                "  cancelled_at\n" +
                "  starts_at\n" +
                "  ends_at\n" +
                "  external_product_id\n" +
                "  kind\n" +
                "  logo_url\n" +
                "  order_number_id\n" +
                "  partner_product_id\n" +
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
    }
}
