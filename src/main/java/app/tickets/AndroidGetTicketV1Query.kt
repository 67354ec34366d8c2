/*
 * Defines a GraphQL query that fetches one ticket of the current user by integer id and maps the
 * response into nested immutable value classes. The query object gives the Apollo runtime the
 * minified document, operation name, id and variables, and the runtime builds the request body
 * through composeRequestBody. On a response, responseFieldMapper hands a reader to Data2. Data2
 * reads the nullable me object, Me reads its typename and required ticket, and Ticket2 reads its
 * typename and then lets Fragments parse the shared TicketGqlFragment from the same reader. Each
 * marshaller walks the same chain to write data back out, using the same RESPONSE_FIELDS entries
 * as the readers.
 */
package app.tickets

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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import parking.TicketGqlFragment

/**
 * One instance stands for one request; ticketId is its only input and also decides equality, hash
 * and text form, so two instances for the same id are interchangeable as map keys.
 */
class AndroidGetTicketV1Query(
    val ticketId: Int
) : GeneratedQuery<AndroidGetTicketV1Query.Data2, AndroidGetTicketV1Query.Data2, Operation.Variables> {
    /**
     * A fixed identifier string that does not depend on ticketId, so every instance returns the
     * same value.
     */
    override fun operationId(): String = "8901b6d0db14526e54a656453da9bb83fdd34a52b86a65082d82abd0e48dac74"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName {
        return operationName
    }

    /**
     * Each call returns a new mapper that builds a Data2 from the root reader; the nested types
     * read their own fields from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        return ResponseFieldMapper { responseReader ->
            Data2.invoke(
                responseReader
            )
        }
    }

    /**
     * Passes everything to the library composer; the two flags decide what the composer places in
     * the body besides the variables, and the adapters encode the variable values.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters
        )
    }

    /**
     * Marked transient so the JVM does not serialize it with the query; it reads ticketId through
     * the outer reference each time it is used.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The name id must match the $id variable declared in QUERY_DOCUMENT and the
                    // variableName in the ticket field's argument map in Me, or the server would
                    // not receive the ticket id.
                    writer.writeInt("id", this@AndroidGetTicketV1Query.ticketId)
                }
            }
        }

        // Builds a new map on every call holding the same single id entry that marshal writes.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = this@AndroidGetTicketV1Query.ticketId
            return result
        }
    }

    /**
     * Returns the variables of this query, which carry the ticket id.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Returns the data unchanged, as this query has no wrapper type.
     */
    override fun wrapData(data: Data2?): Data2? {
        return data
    }

    /**
     * The id itself serves as the hash, which agrees with equals because equal queries have equal
     * ids; for example, ticket 42 hashes to 42.
     */
    override fun hashCode(): Int {
        return ticketId
    }

    /**
     * Two queries are equal when they request the same ticket id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidGetTicketV1Query) {
            return false
        }
        return ticketId == other.ticketId
    }

    override fun toString(): String {
        return "AndroidGetTicketV1Query(id=" + ticketId + ")"
    }

    /**
     * Root of the response; me is nullable because its field is flagged optional, so a response
     * with no user gives Data2 with a null me.
     */
    class Data2 (
        val me: Me?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object:ResponseFieldMarshaller{
                override fun marshal(writer: ResponseWriter) {
                    // When me is null, a null marshaller is passed and the field is written as
                    // null.
                    writer.writeObject(RESPONSE_FIELDS.get(0),me?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this===other){
                return true
            }
            if(other !is Data2){
                return false
            }

            if(me != other.me){
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null me hashes to 0, which fits equals, where two Data2 values with null me are
            // equal.
            return me?.hashCode() ?: 0
        }
        override fun toString(): String {
            return "Data(me=" + me.toString()+")"
        }
        companion object{
            /**
             * Reads field 0 through a nested reader and builds Me from it; a null me field leaves
             * me null.
             */
            operator fun invoke(reader:ResponseReader):Data2{
                return Data2(
                    reader.readObject(RESPONSE_FIELDS.get(0)
                    ) { data2Reader -> Me.invoke(data2Reader) } as Me?
                )
            }
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "me", "me", null, true, null
                )
            )
        }
    }



    /**
     * Current-user node holding the typename and the ticket, both required.
     */
    class Me(
        val typename:String,
        val ticket:Ticket2
    ){
        fun marshaller(): ResponseFieldMarshaller {
            return object:ResponseFieldMarshaller{
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS.get(0),typename)
                    // Written after the typename, in the same order as RESPONSE_FIELDS, so the
                    // output mirrors the query shape.
                    writer.writeObject(RESPONSE_FIELDS.get(1),ticket.marshaller())
                }
            }
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Me) {
                return false
            }
            if(this.typename != other.typename){
                return false
            }
            // equals returns a plain Boolean here, so the != true test just means the tickets
            // differ.
            if(this.ticket.equals(other.ticket)!=true){
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var h = typename.hashCode()
            // Combines both fields with the usual multiply-by-31 step, so swapping the two values
            // changes the hash.
            h = (h * 31) + ticket.hashCode()
            return h
        }
        override fun toString():String{
            return "Me(__typename=" + typename + ", ticket=" + ticket + ")"
        }
        companion object {
            /**
             * Both reads use !!, so a missing or null __typename or ticket throws
             * NullPointerException during parsing instead of building a partial Me; this matches
             * the non-optional flags in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Me {
                return Me(
                    typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    ticket = reader.readObject(RESPONSE_FIELDS.get(1)) {reader2 -> Ticket2.invoke(reader2)}!!
                )
            }
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                ), ResponseField.forObject(
                    "ticket", "ticket", mapOf<String, Any>(
                        "id" to mapOf("kind" to "Variable", "variableName" to "id")
                    ), false, null
                )
            )
        }
    }

    /**
     * Ticket node whose content is carried entirely by the fragment; only the typename is read
     * directly.
     */
    class Ticket2(
        val typename:String,
        val fragments: Fragments
    ){
        override fun equals(other: Any?): Boolean {
            if (this===other){
                return true
            }
            if (other !is Ticket2){
                return false
            }
            if (this.typename != other.typename){
                return false
            }
            if (this.fragments != other.fragments){
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var temp = typename.hashCode()
            temp = temp * 31 + fragments.hashCode()
            return temp
        }

        override fun toString(): String {
            return "Ticket(__typename="+typename+", fragments="+fragments+")"
        }

        fun marshaller():ResponseFieldMarshaller {
            val temp = object:ResponseFieldMarshaller{
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS.get(0),typename)
                    // The fragment writes into the same writer rather than into a nested object,
                    // because its fields sit alongside __typename in the ticket object.
                    fragments.marshaller().marshal(writer)
                }

            }
            return temp
        }

        companion object {
            /**
             * Reads the typename first, then passes the same reader to Fragments, so the fragment
             * fields come from this ticket object and not from a child.
             */
            operator fun invoke(reader: ResponseReader): Ticket2 {
                return Ticket2(
                    typename = reader.readString(RESPONSE_FIELDS.get(0))!!,
                    fragments = Fragments.invoke(reader)
                )
            }
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                )
        }
        /**
         * Holds the fragment data spread into the ticket; with a single fragment, equality, hash
         * and text all follow that fragment alone.
         */
        class Fragments(
            val ticketGqlFragment: TicketGqlFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                val temp =
                    object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            val temp = ticketGqlFragment.marshaller()
                            // writeFragment lets the fragment's own marshaller put its fields at
                            // this level.
                            writer.writeFragment(temp)
                        }
                    }
                return temp
            }
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (ticketGqlFragment != other.ticketGqlFragment) {
                    return false
                }
                return true
            }
            override fun hashCode(): Int {
                var h = ticketGqlFragment.hashCode()
                return h
            }
            override fun toString(): String {
                return "Fragments(ticketGqlFragment=$ticketGqlFragment)"
            }

            companion object {
                /**
                 * readFragment parses with TicketGqlFragment.parse, and !! makes a null result
                 * throw, so every Fragments holds a fragment.
                 */
                operator fun invoke(reader:ResponseReader):Fragments{
                    val temp = Fragments(
                        ticketGqlFragment = reader.run {
                            this.readFragment(RESPONSE_FIELDS.get(0)){ reader1 -> TicketGqlFragment.parse(reader1)}
                        }!!
                    )
                    return temp
                }
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", null
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The text is minified once, when the companion is initialized, and reused by every
         * instance; it declares $id as a non-null Int, which the Int ticketId always satisfies,
         * and pulls every ticket field through TicketGqlFragment.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AndroidGetTicketV1(\$id: Int!) {\n  me {\n    __typename\n    ticket(id: \$id) {\n      __typename\n      ... TicketGqlFragment\n    }\n  }\n}\nfragment TicketGqlFragment on Ticket {\n  __typename\n  id\n  banner_url\n  confirmation_number\n  description\n  cancelled_at\n  starts_at\n  ends_at\n  external_product_id\n  kind\n  logo_url\n  order_number_id\n  partner_product_id\n  prices {\n    __typename\n    id\n    amount\n    quantity\n    kind\n  }\n  product_name\n  product_redemption_instructions\n  time_zone\n  total_amount\n  tzinfo_name\n}"
        )
        /**
         * One shared name object; name() returns it for every instance.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetTicketV1"
            }
        }
    }
}
