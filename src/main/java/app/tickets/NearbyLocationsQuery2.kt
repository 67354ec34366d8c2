package app.tickets

import parking.LocationNearbyArticleWithoutDistanceFragment

/**
 * Two queries are equal when both inputs compare equal, including whether each input is set.
 */
class NearbyLocationsQuery2(
    val names: k.j_2<List<String>> = k.j_2.a(),
    val limit: k.j_2<Int> = k.j_2.a()
) : k.o_2<NearbyLocationsQuery2.Data2, NearbyLocationsQuery2.Data2, k.m_2.c_2> {

    /**
     * Kept out of Java serialization. The object reads names and limit from this query each time
     * it is called, so it always reflects the current inputs.
     */
    @Transient
    private val variables: k.m_2.c_2 = object : k.m_2.c_2 {
        // Writes the defined input values into the request.
        override fun b(): m.f_2 {
            return object : m.f_2 {
                override fun a(writer: m.g) {
                    if (names.b) {
                        val `__names` = names.a
                        // When names.b is set but the value is null, an explicit null is written.
                        // When names.b is clear, nothing is written and the document default of an
                        // empty list applies.
                        writer.f(
                            "names",
                            if (`__names` != null) object : m.g.c_2 {
                                override fun a(listItemWriter: m.g.b_2) {
                                    for (`__names_item` in `__names`) {
                                        listItemWriter.a(`__names_item`)
                                    }
                                }
                            } else null
                        )
                    }
                    if (limit.b) {
                        // As with names, limit is sent only when limit.b is set. Otherwise the
                        // document default of null applies.
                        writer.h("limit", limit.a)
                    }
                }
            }
        }

        // Only the defined inputs end up in the value map.
        override fun c(): Map<String, Any?> {
            // Mirrors the writer above. A set input holding null still gets a key with a null
            // value, while an unset input gets no key.
            val valueMap = mutableMapOf<String, Any?>()
            if (names.b) {
                valueMap.put("names", names.a)
            }
            if (limit.b) {
                valueMap.put("limit", limit.a)
            }
            return valueMap
        }
    }

    // Maps the response into Data2.
    override fun a(): m.m_2<Data2> {
        return object : m.m_2<Data2> {
            override fun a(responseReader: m.o_2): Data2 {
                return Data2.map(responseReader)
            }
        }
    }

    // Query document.
    override fun b(): String = QUERY_DOCUMENT

    // Builds the request body for this operation.
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: k.s_2): rd.h_2 {
        return m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): k.n_2 = OPERATION_NAME

    // Operation id.
    override fun e(): String = OPERATION_ID

    // Wraps the response data; it is returned as is.
    override fun c(data: Data2): Data2? = data

    // Variables of this operation.
    override fun f(): k.m_2.c_2 = variables

    override fun toString(): String {
        // The label uses the operation name rather than the class name.
        return ("AndroidGetNearbyLocationsForArticleWithoutDistanceV1Query(names=" + names + ", limit="
                + limit + ")")
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is NearbyLocationsQuery2) {
            return false
        }
        if (names != o.names) {
            return false
        }
        if (limit != o.limit) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With names hashing to 2 and limit to 3, the result is 2 * 31 + 3 = 65.
        return names.hashCode() * 31 + limit.hashCode()
    }

    class Location2(val __typename: String, val fragments: Fragments) {

        fun marshaller(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    writer.e(FIELDS[0], __typename)
                    fragments.marshaller().a(writer)
                }
            }
        }

        override fun toString(): String {
            return ("Location(__typename=" + __typename + ", fragments="
                    + fragments + ")")
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Location2) {
                return false
            }
            if (__typename != o.__typename) {
                return false
            }
            if (fragments != o.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        class Fragments(val locationNearbyArticleWithoutDistanceGqlFragment: LocationNearbyArticleWithoutDistanceFragment) {

            fun marshaller(): m.n_2 {
                return object : m.n_2 {
                    override fun a(writer: m.p_2) {
                        writer.a(locationNearbyArticleWithoutDistanceGqlFragment.marshaller())
                    }
                }
            }

            override fun toString(): String {
                return "Fragments(locationNearbyArticleWithoutDistanceGqlFragment=$locationNearbyArticleWithoutDistanceGqlFragment)"
            }

            override fun equals(o: Any?): Boolean {
                if (o === this) {
                    return true
                }
                if (o !is Fragments) {
                    return false
                }
                if (locationNearbyArticleWithoutDistanceGqlFragment != o.locationNearbyArticleWithoutDistanceGqlFragment) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return locationNearbyArticleWithoutDistanceGqlFragment.hashCode()
            }

            companion object FragmentsFactory {
                private val FIELDS = arrayOf<k.q_2>(
                    k.q_2.e(
                        "__typename", "__typename", null
                    )
                )

                fun map(reader: m.o_2): Fragments {
                    // The fragment is read from the same location object that holds __typename.
                    // The !! throws if the reader yields no fragment.
                    val locationNearbyArticleWithoutDistanceGqlFragment =
                        reader.a(FIELDS[0]) { reader ->
                            LocationNearbyArticleWithoutDistanceFragment.map(reader)
                        }!!
                    return Fragments(
                        locationNearbyArticleWithoutDistanceGqlFragment
                    )
                }
            }
        }

        companion object LocationFactory {
            private val FIELDS = arrayOf<k.q_2>(
                k.q_2.i(
                    "__typename", "__typename", null, false, null
                ),
                k.q_2.i(
                    "__typename", "__typename", null, false, null
                )
            )

            fun map(reader: m.o_2): Location2 {
                // A missing __typename throws here, before any fragment fields are read.
                val __typename = reader.h(FIELDS[0])!!
                // Fragment fields come from the same reader, so they share the location's
                // __typename.
                val fragments = Fragments.map(reader)
                return Location2(__typename, fragments)
            }
        }
    }

    class Data2(val locations: List<Location2>) : k.m_2.b_2 {

        // Writes this data back into a response.
        override fun a(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    // A null list writes no items. Each location is written through its own
                    // marshaller, which writes __typename first and then the fragment.
                    writer.h(FIELDS[0], locations) { list, listItemWriter ->
                        if (list != null) {
                            for (item in list) {
                                listItemWriter.b(item.marshaller())
                            }
                        }
                    }
                }
            }
        }

        override fun toString(): String {
            return ("Data(locations=" + locations + ")")
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Data2) {
                return false
            }
            if (locations != o.locations) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return locations.hashCode()
        }

        companion object DataFactory {
            /**
             * The argument map must match the locations call in QUERY_DOCUMENT. limit and names
             * point at the operation variables, while sort_by, archived, non_parking and
             * without_test are fixed literals. Changing one side alone leaves the field arguments
             * out of step with the document.
             */
            private val FIELDS = arrayOf(
                k.q_2.g(
                    "locations", "locations", mapOf(
                        "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                        "names" to mapOf("kind" to "Variable", "variableName" to "names"),
                        "sort_by" to mapOf("name" to "ASC"),
                        "archived" to "false",
                        "non_parking" to "false",
                        "without_test" to "true"
                    ), false, null
                )
            )

            fun map(reader: m.o_2): Data2 {
                // Throws if the locations list or any entry in it is null, so a response must
                // carry a non-null list of non-null locations. An empty list maps to a Data2 with
                // no locations.
                val locations = reader.d(FIELDS[0]) { reader ->
                    reader.a { reader ->
                        Location2.map(reader)
                    }
                }!!.map { it!! }
                return Data2(locations)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "8453aea646849c282ddfc8383f02472e924d264df422eeb6aa6c4efac18307a0"

        /**
         * The fragment named in the locations selection is defined in this same document. Both
         * must change together with LocationNearbyArticleWithoutDistanceFragment.map.
         */
        private val QUERY_DOCUMENT: String = m.k_2.a(
            "query AndroidGetNearbyLocationsForArticleWithoutDistanceV1(\$names: [String!] = [], \$limit: Int = null) {\n" +
                    "  locations(limit: \$limit, names: \$names, sort_by: {name: ASC}, archived: false, non_parking: false, without_test: true) {\n" +
                    "    __typename\n" +
                    "    ...LocationNearbyArticleWithoutDistanceGqlFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment LocationNearbyArticleWithoutDistanceGqlFragment on Location {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  address\n" +
                    "  friendly_name\n" +
                    "  latitude\n" +
                    "  longitude\n" +
                    "}"
        )

        private val OPERATION_NAME: k.n_2 = object : k.n_2 {
            override fun name(): String {
                return "AndroidGetNearbyLocationsForArticleWithoutDistanceV1"
            }
        }
    }
}
