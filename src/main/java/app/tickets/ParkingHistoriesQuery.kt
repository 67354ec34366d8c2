package app.tickets

import parking.ParkingsHistoryFragment

/**
 * Query for the current user's parking histories, one page per instance. The page argument is sent
 * only when set.
 */
class ParkingHistoriesQuery (val page: k.j_2<Int> = k.j_2.c.a()) : k.o_2<ParkingHistoriesQuery.Data2, ParkingHistoriesQuery.Data2, k.m_2.c_2> {

    // Built once per query and handed out by f()
    @Transient
    private val variables: k.m_2.c_2 = object : k.m_2.c_2 {

        override fun b(): m.f_2 {
            return object : m.f_2 {

                override fun a(writer: m.g) {

                    // A page that is not set is left out of the variables altogether rather than
                    // written as null.
                    if (page.b) {
                        writer.h("page", page.a)

                    }
                }
            }
        }

        override fun c(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()

            // Keep this condition the same as in b(), so the map and the written variables always
            // hold the same keys.
            if (page.b) {
                valueMap.put("page", page.a)
            }

            return valueMap
        }
    }
    
    override fun e(): String {

        return "6edb417bb933ab7be0f42ca882fbdf1c356df9a1f48a22ee475c9c2b4a0a8232"
    }
    
    override fun b(): String {

        return QUERY_DOCUMENT
    }
    
    override fun f(): k.m_2.c_2 {

        return variables
    }
    
    override fun a(): m.m_2<Data2> {
        return object : m.m_2<Data2> {
            override fun a(responseReader: m.o_2): Data2 {
                return Data2.invoke(responseReader)
            }
        }
    }
    
    override fun name(): k.n_2 {

        return OPERATION
    }
    
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: k.s_2): rd.h_2 {

        return m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    
    /**
     * Returns the parsed data unchanged; the wrapped type and the parsed type are the same.
     */
    override fun c(data: Data2): ParkingHistoriesQuery.Data2 = data

    /**
     * Equality and hashCode depend only on page, so two queries for the same page can stand in for
     * each other, for example as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ParkingHistoriesQuery)
            return false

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

        // Prints the operation name rather than the class name, so log lines match the query
        // document.
        return "AndroidGetParkingHistoriesV1Query(page=$page)"
    }
    
    /**
     * me may be absent in the response, so both parsing and marshalling accept null here.
     */
    class Data2(val me: Me?) : k.m_2.b_2 {

        override fun a(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    writer.f(Data2.FIELDS[0], me?.toMarshaller())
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
            
            result = (37 * result) + (me?.hashCode() ?: 0)

            return result
        }
        
        override fun toString(): String {
            
            return "Data(me=$me)"
        }
        
        companion object {
            val FIELDS: Array<k.q_2> = arrayOf(
            
                k.q_2.g.h("me", "me", null, true, null)
                
            )
        

            operator fun invoke(reader: m.o_2): ParkingHistoriesQuery.Data2 {
                
                val me = reader.g(FIELDS[0]){ reader ->

                    Me(reader)

                }
            
                return ParkingHistoriesQuery.Data2(me)
            }
        
        }
        
    }
    
    
    class Me(val typename: String, val parkingsHistories: List<ParkingHistoriesQuery.ParkingsHistory>) {

        fun toMarshaller(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    writer.e(Me.FIELDS[0], typename)
                    writer.h(Me.FIELDS[1], parkingsHistories) { value, listItemWriter -> value?.forEach { listItem -> listItemWriter.b(listItem.toMarshaller()) } }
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
            
            result = (31 * result) + (typename?.hashCode() ?: 0)
                
            result = (31 * result) + (parkingsHistories?.hashCode() ?: 0)

            return result
        }
        
        override fun toString(): String {
            
            return "Me(__typename=$typename, parkings_histories=$parkingsHistories)"
        }
        
        companion object {
            /**
             * These arguments repeat the ones in QUERY_DOCUMENT (kind ALL, page from the "page"
             * variable, sort_by DESC). Change both together or the field definitions and the sent
             * query will disagree.
             */
            val FIELDS: Array<k.q_2> = arrayOf(
            
                k.q_2.g.i("__typename", "__typename", null, false, null)
                ,
            
                k.q_2.g.g("parkings_histories", "parkings_histories", mapOf<String, Any>("kind" to "ALL", "page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "page"), "sort_by" to mapOf<String, Any>("kind" to "DESC")), false, null)
                
            )
        

            operator fun invoke(reader: m.o_2): ParkingHistoriesQuery.Me {
                
                // __typename is required. A null from the reader throws here instead of building a
                // Me without a type name.
                val typename = reader.h(FIELDS[0])!!

                // Both the list and each item are forced non-null. A null list or a null entry
                // fails the whole parse instead of being skipped.
                val parkingsHistories = reader.d(FIELDS[1]) { reader ->
                    reader.a { reader ->

                        ParkingsHistory(reader)

                    }
                }!!.map { it!! }
                
            
                return ParkingHistoriesQuery.Me(typename, parkingsHistories)
            }
        
        }
        
    }
    
    
    class ParkingsHistory(val typename: String, val fragments: ParkingsHistory.Fragments) {

        fun toMarshaller(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    writer.e(ParkingsHistory.FIELDS[0], typename)
                    // Fragment fields go into the same writer right after __typename, so they
                    // appear flat on this object and not under a nested key.
                    fragments.toMarshaller().a(writer)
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
            val FIELDS: Array<k.q_2> = arrayOf(
            
                k.q_2.g.i("__typename", "__typename", null, false, null)
                ,
            
                k.q_2.g.i("__typename", "__typename", null, false, null)
                
            )
        

            operator fun invoke(reader: m.o_2): ParkingHistoriesQuery.ParkingsHistory {
                
                val typename = reader.h(FIELDS[0])!!

                // Reads from the same reader as the enclosing object, so the fragment gets this
                // history entry's own fields.
                val fragments = Fragments(reader)
                
            
                return ParkingHistoriesQuery.ParkingsHistory(typename, fragments)
            }
        
        }


        class Fragments(val parkingsHistoryGqlFragment: ParkingsHistoryFragment) {

            fun toMarshaller(): m.n_2 {
                return object : m.n_2 {
                    override fun a(writer: m.p_2) {
                        writer.a(parkingsHistoryGqlFragment.marshaller())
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

                result = (37 * result) + (parkingsHistoryGqlFragment?.hashCode() ?: 0)

                return result
            }

            override fun toString(): String {

                return "Fragments(parkingsHistoryGqlFragment=$parkingsHistoryGqlFragment)"
            }

            companion object {
                val FIELDS: Array<k.q_2> = arrayOf(

                    k.q_2.g.e("__typename", "__typename", null)

                )


                operator fun invoke(reader: m.o_2): ParkingHistoriesQuery.ParkingsHistory.Fragments {

                    // The fragment is always expected for a ParkingsHistory. A null result throws
                    // rather than leaving fragments empty.
                    val parkingsHistoryGqlFragment = reader.a(FIELDS[0]) { reader ->

                        ParkingsHistoryFragment.Companion2(reader)

                    }!!


                    return ParkingHistoriesQuery.ParkingsHistory.Fragments(parkingsHistoryGqlFragment)
                }

            }

        }
        
    }
    
    
    companion object {
        val OPERATION: k.n_2 = object : k.n_2 {
            override fun name(): String {
                return "AndroidGetParkingHistoriesV1Query"
            }
        }

        
        /**
         * This text must match the FIELDS definitions above, field for field. The escaped dollar
         * signs stop Kotlin from treating $page as string interpolation.
         */
        val QUERY_DOCUMENT: String = m.k_2.a("query AndroidGetParkingHistoriesV1Query(\$page: Int) {\n  me {\n    __typename\n    parkings_histories(kind: ALL, page: \$page, sort_by: {kind: DESC}) {\n      __typename\n      ... ParkingsHistoryGqlFragment\n    }\n  }\n}\nfragment ParkingsHistoryGqlFragment on ParkingsHistory {\n  __typename\n  cancelled_at\n  debt_amount\n  duration_text\n  entity_id\n  entity_type\n  expires_at\n  kind\n  location {\n    __typename\n    id\n    friendly_name\n    address\n    update_vehicle_grace_period\n    market {\n      __typename\n      tzinfo_name\n    }\n  }\n  order_number_id\n  rate {\n    __typename\n    id\n    name\n    rate_group_id\n    kind\n  }\n  starts_at\n  total_fee_amount\n  vehicles {\n    __typename\n    ... VehicleGqlFragment\n  }\n}\nfragment VehicleGqlFragment on Vehicle {\n  __typename\n  id\n  make\n  color\n  state\n  state_name\n  license_plate\n  body_type\n}")

    }
}
