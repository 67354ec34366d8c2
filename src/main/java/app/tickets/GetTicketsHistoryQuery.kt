/*
 * Defines an Apollo query that asks for the current user's tickets of kinds PEEK_TRAVEL and
 * PARTNER_SALE that are neither cancelled nor expired, and turns the reply into a Data, Me,
 * Ticket, Fragments tree. Apollo gets a ResponseParser from responseFieldMapper, which hands the
 * reader to Data.map; each companion map reads its fields by index from its private responseFields
 * array and descends a level, ending in TicketGqlFragment.parse. The marshaller methods walk the
 * same tree the other way through the same arrays, so array order must match the indices used in
 * map and marshaller.
 */
package app.tickets

import apollo.GeneratedQuery
import parking.TicketGqlFragment
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters

class GetTicketsHistoryQuery : GeneratedQuery<GetTicketsHistoryQuery.Data, GetTicketsHistoryQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier for this operation, which the request body composer can send when persisted
     * queries are used.
     */
    override fun operationId(): String {
        return "d6601b98983f7c8ffe8917450a64baf20fbff22e6e050a4c03ae89aeb82dbf99"
    }

    override fun queryDocument(): String {
        return GetTicketsHistoryQuery.Companion.queryDocument
    }

    override fun name(): OperationName {
        return GetTicketsHistoryQuery.Companion.operationName
    }

    override fun variables(): Operation.Variables {
        // No variables are declared because the ticket filters are literals, both in the query
        // text and in the tickets field arguments; changing a filter means editing both places.
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Delegates to Apollo's composer; withQueryDocument decides whether the minified query text
     * goes into the body, and autoPersistQueries whether the persisted-query data built from
     * operationId is added.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return GetTicketsHistoryQuery.ResponseParser()
    }

    /**
     * Raw and wrapped data are the same type, so the parsed Data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
            val me: Me?) : Operation.Data {
        /**
         * A null me is written as null, since the field is declared optional in responseFields.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(GetTicketsHistoryQuery.Data.Companion.responseFields[0], me?.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument, true, marks me as optional, which is why Data.me is nullable.
             */
            private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("me", "me", null, true, null)
            )

            fun map(reader: ResponseReader): GetTicketsHistoryQuery.Data {
                val me = reader.readObject(GetTicketsHistoryQuery.Data.Companion.responseFields[0]
                ) { reader -> GetTicketsHistoryQuery.Me.Companion.map(reader) }
                return GetTicketsHistoryQuery.Data(me)
            }
        }
    }

    data class Me(
            val __typename: String,
            val tickets: List<GetTicketsHistoryQuery.Ticket>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(GetTicketsHistoryQuery.Me.Companion.responseFields[0], __typename)
                // Each ticket is written as a nested object through its own marshaller; the safe
                // call writes no items when the list value is null.
                writer.writeList(GetTicketsHistoryQuery.Me.Companion.responseFields[1], tickets) { value, listItemWriter ->
                    value?.forEach { ticket -> listItemWriter.writeObject(ticket.marshaller()) }
                }
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("tickets", "tickets", kotlin.collections.mapOf<kotlin.String, kotlin.Any>(
                            "kinds" to kotlin.collections.listOf<kotlin.String>(
                                    "PEEK_TRAVEL",
                                    "PARTNER_SALE"),
                            "cancelled" to "false",
                            "expired" to "false"
                    ), false, null)
            )

            fun map(reader: ResponseReader): GetTicketsHistoryQuery.Me {
                // The __typename field is declared non-optional, so a missing value throws here
                // instead of producing an empty name.
                val __typename = reader.readString(GetTicketsHistoryQuery.Me.Companion.responseFields[0])!!
                // Each list element is read as an object and mapped through Ticket.map. The !!
                // makes a missing tickets list an error rather than an empty list. The it!! below
                // does the same for null elements, so a reply of [ticket, null] fails as a whole.
                val tickets = reader.readList(GetTicketsHistoryQuery.Me.Companion.responseFields[1]
                ) { reader -> reader.readObject { reader -> GetTicketsHistoryQuery.Ticket.Companion.map(reader) } }!!
                return GetTicketsHistoryQuery.Me(__typename = __typename,
                        tickets = tickets.map { it!! })
            }
        }
    }

    data class Ticket(
            val __typename: String,
            val fragments: GetTicketsHistoryQuery.Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(GetTicketsHistoryQuery.Ticket.Companion.responseFields[0], __typename)
                // Fragment fields are written straight into this ticket's writer, not under a
                // nested key, because the fragment spreads onto the same object.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): GetTicketsHistoryQuery.Ticket {
                val __typename = reader.readString(GetTicketsHistoryQuery.Ticket.Companion.responseFields[0])!!
                // Fragments.map receives the same reader, still positioned on this ticket, so the
                // fragment's fields are read from the ticket object itself.
                val fragments = GetTicketsHistoryQuery.Fragments.Companion.map(reader)
                return GetTicketsHistoryQuery.Ticket(__typename = __typename, fragments = fragments)
            }
        }
    }

    data class Fragments(
            val ticketGqlFragment: TicketGqlFragment) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeFragment(ticketGqlFragment.marshaller())
            }
        }

        companion object {
            private val responseFields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
            )

            fun map(reader: ResponseReader): GetTicketsHistoryQuery.Fragments {
                // TicketGqlFragment.parse builds the fragment from the ticket's fields; if
                // readFragment yields null, the !! throws and the whole ticket list fails to
                // parse.
                val ticketGqlFragment = reader.readFragment(GetTicketsHistoryQuery.Fragments.Companion.responseFields[0]
                ) { reader -> TicketGqlFragment.Companion.parse(reader) }!!
                return GetTicketsHistoryQuery.Fragments(ticketGqlFragment = ticketGqlFragment)
            }
        }
    }

    class ResponseParser : ResponseFieldMapper<GetTicketsHistoryQuery.Data> {
        override fun map(responseReader: ResponseReader): GetTicketsHistoryQuery.Data {
            return GetTicketsHistoryQuery.Data.Companion.map(responseReader)
        }
    }

    companion object {
        /**
         * Must match the operation name declared inside queryDocument, since both identify the
         * same operation.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetTicketsHistoryV1"
            }
        }

        /**
         * Minified once, when the companion is first initialized. The fragment definition is
         * appended so the server can resolve the ...TicketGqlFragment spread. Its selection set
         * should cover every field TicketGqlFragment.parse reads, or those reads find nothing.
         */
        private val queryDocument: kotlin.String = QueryDocumentMinifier.minify("query AndroidGetTicketsHistoryV1 {\n" +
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
