/*
 * Describes one GraphQL query that fetches the current user's parking history list, optionally for
 * one page, and turns the response into Kotlin objects. The query object supplies the operation
 * name, the minified query text, its fixed identifier and the page variable; composeRequestBody
 * builds the request, and responseFieldMapper is the entry point for parsing the reply. Reading
 * goes top down: Data2 reads the nullable me object, Me reads __typename and the list, and each
 * ParkingsHistory reads its __typename and then hands the same reader to Fragments, which builds
 * ParkingsHistoryGqlFragment. Each class's marshaller writes the same fields back through the same
 * FIELDS entries, so reading and writing share one field layout.
 */
package app.tickets

import parking.ParkingsHistoryGqlFragment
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
 * Holds only the page input. It is absent by default, which leaves the page variable out of the
 * request. Data2 serves as both the raw and the wrapped data type; see wrapData.
 */
class ParkingHistoriesQuery (val page: Input<Int> = Input.absent()) : GeneratedQuery<ParkingHistoriesQuery.Data2, ParkingHistoriesQuery.Data2, Operation.Variables> {

    // Built once per query and handed out by variables()
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // Writes the variables through the writer passed in when the request body is composed.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {

                override fun marshal(writer: InputFieldWriter) {

                    // An absent Input skips the write entirely, so the variables carry no page
                    // key. A defined Input writes its value.
                    if (page.defined) {
                        writer.writeInt("page", page.value)

                    }
                }
            }
        }

        // Gives the same variables as a map for callers that have no writer. A fresh map is built
        // on each call.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()

            // Keep this condition the same as in marshaller(), so the map and the written variables always
            // hold the same keys.
            if (page.defined) {
                valueMap.put("page", page.value)
            }

            return valueMap
        }
    }
    
    /**
     * Fixed identifier sent beside or instead of the document. It is paired with QUERY_DOCUMENT,
     * so editing the query text without updating it leaves the two out of step.
     */
    override fun operationId(): String {

        return "6edb417bb933ab7be0f42ca882fbdf1c356df9a1f48a22ee475c9c2b4a0a8232"
    }
    
    override fun queryDocument(): String {

        return QUERY_DOCUMENT
    }
    
    /**
     * Returns the single instance built at construction. Because page is a val, its contents never
     * change.
     */
    override fun variables(): Operation.Variables {

        return variables
    }
    
    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        return object : ResponseFieldMapper<Data2> {
            override fun map(responseReader: ResponseReader): Data2 {
                // Parsing starts at the root Data2 and descends. A failed non-null assertion
                // anywhere below throws out of this call.
                return Data2.invoke(responseReader)
            }
        }
    }
    
    override fun name(): OperationName {

        return OPERATION
    }
    
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {

        // Delegates to the library composer and passes the flags through unchanged. They decide
        // whether the body carries operationId, the full document or both, alongside the variables
        // from variables().
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    
    /**
     * Data and wrapped data are the same type, so the response is returned as is, null included.
     */
    override fun wrapData(data: Data2?): ParkingHistoriesQuery.Data2? = data

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ParkingHistoriesQuery)
            return false

        // Equality and hash rest on page alone, since it is the only state. Two queries for the
        // same page compare equal and hash alike.
        if (
            this.page != other.page
        ) { 
            return false
        }

        return true
    }

    override fun hashCode(): Int {

        return page.hashCode()
    }

    override fun toString(): String {

        return "AndroidGetParkingHistoriesV1Query(page=$page)"
    }
    
    class Data2(val me: Me?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // me may be null; writeObject then receives a null marshaller, which matches
                    // the optional field declared in FIELDS.
                    writer.writeObject(Data2.FIELDS[0], me?.toMarshaller())
                }
            }
        }
        
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is ParkingHistoriesQuery.Data2)
                return false

            if (
                this.me != other.me
            ) { 
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = 0
            
            // With one field the seed of 0 drops out: 37*0 + me.hashCode() is just the hash of me,
            // or 0 when me is null.
            result = (37 * result) + (me?.hashCode() ?: 0)

            return result
        }
        
        override fun toString(): String {
            
            return "Data(me=$me)"
        }
        
        companion object {
            /**
             * The fourth argument, true, marks me as optional. That is why invoke can return Data2
             * with a null me instead of failing.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
            
                ResponseField.forObject("me", "me", null, true, null)
                
            )
        

            operator fun invoke(reader: ResponseReader): ParkingHistoriesQuery.Data2 {
                
                // readObject runs the block only when the object is present and yields null
                // otherwise.
                val me = reader.readObject(FIELDS[0]){ reader ->

                    Me(reader)

                }
            
                return ParkingHistoriesQuery.Data2(me)
            }
        
        }
        
    }
    
    
    class Me(val typename: String, val parkingsHistories: List<ParkingHistoriesQuery.ParkingsHistory>) {

        fun toMarshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Me.FIELDS[0], typename)
                    // Each ParkingsHistory writes itself through its own marshaller, keeping list
                    // order.
                    writer.writeList(Me.FIELDS[1], parkingsHistories) { value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.toMarshaller()) } }
                }
            }
        }
        
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is ParkingHistoriesQuery.Me)
                return false

            if (
                this.typename != other.typename
            ) { 
                return false
            }
                
            if (
                this.parkingsHistories != other.parkingsHistories
            ) { 
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = 0
            
            // Example: a typename hash of 5 and a list hash of 7 give 31*(31*0+5)+7 = 162. The
            // order of the two steps matters, so swapping them changes every hash.
            result = (31 * result) + (typename?.hashCode() ?: 0)
                
            result = (31 * result) + (parkingsHistories?.hashCode() ?: 0)

            return result
        }
        
        override fun toString(): String {
            
            return "Me(__typename=$typename, parkings_histories=$parkingsHistories)"
        }
        
        companion object {
            /**
             * Index 0 must stay __typename and index 1 the list, because invoke and toMarshaller
             * address them by position. The list's arguments mirror those in QUERY_DOCUMENT; page
             * holds a reference to the variable, not a value, so it is resolved from the query's
             * variables.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
            
                ResponseField.forString("__typename", "__typename", null, false, null)
                ,
            
                ResponseField.forList("parkings_histories", "parkings_histories", mapOf<String, Any>("kind" to "ALL", "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "page"), "sort_by" to mapOf<String, Any>("kind" to "DESC")), false, null)
                
            )
        

            operator fun invoke(reader: ResponseReader): ParkingHistoriesQuery.Me {
                
                // __typename is declared non-null, so a missing value throws here rather than
                // yielding a partial Me.
                val typename = reader.readString(FIELDS[0])!!

                // A missing list or any null element throws through the assertions, so
                // parkingsHistories is never null and never holds null. An empty list passes
                // through as empty.
                val parkingsHistories = reader.readList(FIELDS[1]) { reader ->
                    reader.readObject { reader ->

                        ParkingsHistory(reader)

                    }
                }!!.map { it!! }
                
            
                return ParkingHistoriesQuery.Me(typename, parkingsHistories)
            }
        
        }
        
    }
    
    
    class ParkingsHistory(val typename: String, val fragments: ParkingsHistory.Fragments) {

        fun toMarshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(ParkingsHistory.FIELDS[0], typename)
                    // The fragment writes to the same writer, not to a nested object, because its
                    // fields sit beside __typename in the same JSON object.
                    fragments.toMarshaller().marshal(writer)
                }
            }
        }
        
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is ParkingHistoriesQuery.ParkingsHistory)
                return false

            if (
                this.typename != other.typename
            ) { 
                return false
            }
                
            if (
                this.fragments != other.fragments
            ) { 
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = 0
            
            result = (31 * result) + (typename?.hashCode() ?: 0)
                
            result = (31 * result) + (fragments?.hashCode() ?: 0)

            return result
        }
        
        override fun toString(): String {
            
            return "Parkings_history(__typename=$typename, fragments=$fragments)"
        }
        
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
            
                ResponseField.forString("__typename", "__typename", null, false, null)
                ,
            
                ResponseField.forString("__typename", "__typename", null, false, null)
                
            )
        

            operator fun invoke(reader: ResponseReader): ParkingHistoriesQuery.ParkingsHistory {
                
                // Reads __typename, then passes the same reader on so the fragment reads its
                // fields from this same object.
                val typename = reader.readString(FIELDS[0])!!

                val fragments = Fragments(reader)
                
            
                return ParkingHistoriesQuery.ParkingsHistory(typename, fragments)
            }
        
        }


        /**
         * Wraps the one named fragment spread on each history item, so callers reach the history
         * fields through parkingsHistoryGqlFragment.
         */
        class Fragments(val parkingsHistoryGqlFragment: ParkingsHistoryGqlFragment) {

            fun toMarshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment lets the fragment's own marshaller write its fields at
                        // this level.
                        writer.writeFragment(parkingsHistoryGqlFragment.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other)
                    return true
                if (other !is ParkingHistoriesQuery.ParkingsHistory.Fragments)
                    return false

                if (
                    this.parkingsHistoryGqlFragment != other.parkingsHistoryGqlFragment
                ) { 
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                var result = 0

                // As in Data2, the single field makes the result equal to the fragment's own hash.
                result = (37 * result) + (parkingsHistoryGqlFragment?.hashCode() ?: 0)

                return result
            }

            override fun toString(): String {

                return "Fragments(parkingsHistoryGqlFragment=$parkingsHistoryGqlFragment)"
            }

            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(

                    ResponseField.forFragment("__typename", "__typename", null)

                )


                operator fun invoke(reader: ResponseReader): ParkingHistoriesQuery.ParkingsHistory.Fragments {

                    // The fragment field carries no type conditions, and the result is asserted
                    // non-null. A null from readFragment therefore throws rather than building
                    // Fragments without data.
                    val parkingsHistoryGqlFragment = reader.readFragment(FIELDS[0]) { reader ->

                        ParkingsHistoryGqlFragment.invoke(reader)

                    }!!


                    return ParkingHistoriesQuery.ParkingsHistory.Fragments(parkingsHistoryGqlFragment)
                }

            }

        }
        
    }
    
    
    companion object {
        /**
         * The same name appears in QUERY_DOCUMENT and in toString above; keep the three aligned.
         */
        val OPERATION: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetParkingHistoriesV1Query"
            }
        }

        
        /**
         * Holds the query and the two fragment definitions it needs; VehicleGqlFragment is used
         * inside ParkingsHistoryGqlFragment, so both must be present. minify strips the layout
         * whitespace. The dollar signs are escaped so that Kotlin does not read $page as a string
         * template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AndroidGetParkingHistoriesV1Query(\$page: Int) {\n  me {\n    __typename\n    parkings_histories(kind: ALL, page: \$page, sort_by: {kind: DESC}) {\n      __typename\n      ... ParkingsHistoryGqlFragment\n    }\n  }\n}\nfragment ParkingsHistoryGqlFragment on ParkingsHistory {\n  __typename\n  cancelled_at\n  debt_amount\n  duration_text\n  entity_id\n  entity_type\n  expires_at\n  kind\n  location {\n    __typename\n    id\n    friendly_name\n    address\n    update_vehicle_grace_period\n    market {\n      __typename\n      tzinfo_name\n    }\n  }\n  order_number_id\n  rate {\n    __typename\n    id\n    name\n    rate_group_id\n    kind\n  }\n  starts_at\n  total_fee_amount\n  vehicles {\n    __typename\n    ... VehicleGqlFragment\n  }\n}\nfragment VehicleGqlFragment on Vehicle {\n  __typename\n  id\n  make\n  color\n  state\n  state_name\n  license_plate\n  body_type\n}")

    }
}
