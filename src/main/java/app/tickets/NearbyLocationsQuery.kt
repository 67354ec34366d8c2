package app.tickets

import api.model.NearbyCoordinates
import k.j_2
import k.m_2
import k.n_2
import k.o_2
import k.q_2
import k.s_2
import parking.LocationNearbyArticleFragment
import rd.h_2

class NearbyLocationsQuery(
    val coordinates: j_2<NearbyCoordinates> = j_2.c.a(),
    val names: j_2<List<String>> = j_2.c.a(),
    val limit: j_2<Int> = j_2.c.a()
) : o_2<NearbyLocationsQuery.Data, NearbyLocationsQuery.Data, m_2.c_2> {

    /**
     * Java serialization skips this field. The anonymous object holds a reference back to this
     * query.
     */
    @Transient
    private val variables: m_2.c_2 = object : m_2.c_2 {

            // A variable is written only when its b flag is set. If the flag is clear, the
            // variable is left out and the server's default from QUERY_DOCUMENT applies, so names
            // becomes [] and limit becomes null.
            override fun b(): m.f_2 {
                return object : m.f_2 {
                    override fun a(writer: m.g) {
                        if (coordinates.b) writer.c("coordinates", coordinates.a?.marshaller())
                        // When the flag is set but the list is null, an explicit null is written
                        // instead of leaving the variable out.
                        if (names.b) writer.f("names", if ((names.a) != null) object : m.g.c_2 {
                            override fun a(listItemWriter: m.g.b_2) {
                                (names.a)?.forEach {
                                    listItemWriter.a(it)
                                }
                            }
                        }else null)
                        if (limit.b) writer.h("limit", limit.a)
                    }
                }
            }

            // This map must keep the same keys and gating as the writer in b(). Otherwise the two
            // forms of the variables disagree.
            override fun c(): Map<String, Any?> {
                return mutableMapOf<String, Any?>().apply {
                    if (coordinates.b) put("coordinates", coordinates.a)
                    if (names.b) put("names", names.a)
                    if (limit.b) put("limit", limit.a)

                }
            }

        }

    override fun f(): m_2.c_2 {
        return variables
    }

    override fun a(): m.m_2<Data> {
        return ResponseFieldMapper()
    }

    override fun b(): String {
        return QUERY_DOCUMENT
    }

    override fun d(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: s_2
    ): h_2 {
        return m.h_2.a(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Equality uses all three inputs, so two queries with the same variables compare equal.
     * hashCode must stay in step with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NearbyLocationsQuery) return false
        if (coordinates != other.coordinates) return false
        if (names != other.names) return false
        if (limit != other.limit) return false
        return true
    }

    override fun e(): String {
        return "83c71f8272ccedd804ae580b9050264ef00c331de854c77e2f1e1e0407ee519d"
    }

    /**
     * Data is both the raw and the final type, so it passes through unchanged.
     */
    override fun c(data: Data?): Data? {
        return data
    }

    override fun name(): n_2 {
        return OPERATION_NAME
    }

    override fun hashCode(): Int {
        var result = coordinates.hashCode()
        result = 31 * result + names.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String {
        // This prints the GraphQL operation name, not the Kotlin class name.
        return "AndroidGetNearbyLocationsForArticleV1Query(coordinates=$coordinates, names=$names, limit=$limit)"
    }

    class ResponseFieldMapper : m.m_2<Data> {
        override fun a(responseReader: m.o_2): Data {
            return Data.map(responseReader)
        }
    }

    class Data(
        val locations: List<Location>
    ) : m_2.b_2 {

        override fun a(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    writer.h(FIELDS[0], locations) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.b(it.marshaller())
                        }
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (locations != other.locations) return false
            return true
        }

        override fun hashCode(): Int {
            return locations.hashCode()
        }

        override fun toString(): String {
            return "Data(locations=$locations)"
        }

        companion object DataMapper {

            /**
             * These arguments must match the locations call in QUERY_DOCUMENT. That includes the
             * fixed sort_by, archived, non_parking and without_test values, which the caller
             * cannot override.
             */
            private val FIELDS = arrayOf(
                q_2.g.g(
                    "locations", "locations", mapOf<String, Any>(
                        "coordinates" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "coordinates"
                        ),
                        "limit" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "limit"
                        ),
                        "names" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "names"
                        ),
                        "sort_by" to mapOf(
                            "distance" to "ASC"
                        ),
                        "archived" to "false",
                        "non_parking" to "false",
                        "without_test" to "true"
                    ), false, null
                )
            )

            /**
             * A null list or a null element throws NullPointerException here. An empty list yields
             * Data with no locations.
             */
            fun map(reader: m.o_2): Data {
                return Data(
                    reader.d(
                        FIELDS[0]
                    ) { reader -> reader.a { reader -> Location.map(reader) } }!!.map { it!! }
                )
            }
        }

    }

    class Location(
        val __typename: String,
        val fragments: Fragments
    ) {

        fun marshaller(): m.n_2 {
            return object : m.n_2 {
                override fun a(writer: m.p_2) {
                    writer.e(FIELDS[0], __typename)
                    fragments.marshaller().a(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Location(__typename=${__typename}, fragments=$fragments)"
        }

        companion object LocationMapper {

            private val FIELDS = arrayOf(
                q_2.g.i("__typename", "__typename", null, false, null),
                q_2.g.i("__typename", "__typename", null, false, null)
            )

            /**
             * The typename is read before the fragment, matching the order the marshaller writes.
             * A missing __typename throws.
             */
            fun map(reader: m.o_2): Location {
                return Location(
                    reader.h(FIELDS[0])!!,
                    Fragments.map(reader)
                )
            }
        }

        class Fragments(
            val locationNearbyArticleGqlFragment: LocationNearbyArticleFragment
        ) {


            fun marshaller(): m.n_2 {
                return object : m.n_2 {
                    override fun a(writer: m.p_2) {
                        writer.a(locationNearbyArticleGqlFragment.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (locationNearbyArticleGqlFragment != other.locationNearbyArticleGqlFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return locationNearbyArticleGqlFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(locationNearbyArticleGqlFragment=$locationNearbyArticleGqlFragment)"
            }

            companion object FragmentsMapper {

                private val FIELDS = arrayOf(
                    q_2.g.e("__typename", "__typename", null)
                )

                /**
                 * This throws NullPointerException if the fragment reader returns null for a
                 * location.
                 */
                fun map(reader: m.o_2): Fragments {
                    return Fragments(
                        reader.a(FIELDS[0]) { reader ->
                            LocationNearbyArticleFragment.map(
                                reader
                            )
                        }!!
                    )
                }
            }

        }

    }

    companion object NearbyLocationsQueryCompanion {

        /**
         * Per sort_by, results come back nearest first. Omitted $names and $limit fall back to []
         * and null as declared here.
         */
        private val QUERY_DOCUMENT = m.k_2.a(
            "query AndroidGetNearbyLocationsForArticleV1(\$coordinates: NearbyCoordinates, \$names: [String!] = [], \$limit: Int = null) {\n" +
                    "  locations(coordinates: \$coordinates, limit: \$limit, names: \$names, sort_by: {distance: ASC}, archived: false, non_parking: false, without_test: true) {\n" +
                    "    __typename\n" +
                    "    ...LocationNearbyArticleGqlFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment LocationNearbyArticleGqlFragment on Location {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  address\n" +
                    "  distance\n" +
                    "  friendly_name\n" +
                    "  latitude\n" +
                    "  longitude\n" +
                    "}"
        )
        private val OPERATION_NAME = object : n_2 {
            override fun name(): String {
                return "AndroidGetNearbyLocationsForArticleV1"
            }
        }

    }


}
