/*
 * Builds a GraphQL query for locations near given coordinates, optionally filtered by names and
 * capped by a limit, and parses the response into typed objects. The caller sets the three inputs
 * as Apollo Input values. The variables object writes only the defined ones, and
 * composeRequestBody combines them with QUERY_DOCUMENT and the operation id. On the way back, the
 * runtime calls ResponseFieldMapper, which goes to Data.map, then Location.map, then
 * Fragments.map, and finally to LocationNearbyArticleFragment. Each marshaller writes the same
 * fields in the same order that its map reads them.
 */
package app.tickets

import api.model.NearbyCoordinates
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import parking.LocationNearbyArticleFragment
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Each constructor argument defaults to Input.absent(), which leaves that variable out of the
 * request so the document's own defaults apply: names becomes an empty list and limit becomes
 * null.
 */
class NearbyLocationsQuery(
    val coordinates: Input<NearbyCoordinates> = Input.absent(),
    val names: Input<List<String>> = Input.absent(),
    val limit: Input<Int> = Input.absent()
) : GeneratedQuery<NearbyLocationsQuery.Data, NearbyLocationsQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        // A defined input whose value is null still writes the key, with a null
                        // marshaller. Only absent inputs are skipped entirely.
                        if (coordinates.defined) writer.writeObject("coordinates", coordinates.value?.marshaller())
                        // Names are written as a list of strings through a ListWriter callback. A
                        // defined but null list passes null in place of a writer.
                        if (names.defined) writer.writeList("names", if ((names.value) != null) object : InputFieldWriter.ListWriter {
                            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                (names.value)?.forEach {
                                    listItemWriter.writeString(it)
                                }
                            }
                        }else null)
                        if (limit.defined) writer.writeInt("limit", limit.value)
                    }
                }
            }

            // This map must keep the same keys and gating as the writer in marshaller(). Otherwise the two
            // forms of the variables disagree.
            override fun valueMap(): Map<String, Any?> {
                return mutableMapOf<String, Any?>().apply {
                    if (coordinates.defined) put("coordinates", coordinates.value)
                    if (names.defined) put("names", names.value)
                    if (limit.defined) put("limit", limit.value)

                }
            }

        }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return ResponseFieldMapper()
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Delegates to Apollo's composer. The two flags choose whether the body carries the full
        // QUERY_DOCUMENT, the operationId() hash used for persisted queries, or both.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Equality covers all three Input wrappers, so two queries match only when each argument
     * agrees as Input's own equals judges it, both in whether it is defined and in its value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NearbyLocationsQuery) return false
        if (coordinates != other.coordinates) return false
        if (names != other.names) return false
        if (limit != other.limit) return false
        return true
    }

    /**
     * Fixed identifier that composeRequestBody sends for persisted-query requests in place of, or
     * alongside, the document text.
     */
    override fun operationId(): String {
        return "83c71f8272ccedd804ae580b9050264ef00c331de854c77e2f1e1e0407ee519d"
    }

    /**
     * Data serves as both the raw and the wrapped type, so nothing is wrapped and a null result
     * passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Combines the three hashes with the multiplier 31. For example, input hashes 1, 2 and 3 give
     * (31*1+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = coordinates.hashCode()
        result = 31 * result + names.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidGetNearbyLocationsForArticleV1Query(coordinates=$coordinates, names=$names, limit=$limit)"
    }

    /**
     * The Apollo runtime calls this to parse a response. All the work happens in Data.map.
     */
    class ResponseFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    class Data(
        val locations: List<Location>
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Each location is written as a nested object through its own marshaller. The
                    // null check is only there because the lambda receives a nullable list.
                    writer.writeList(FIELDS[0], locations) { value, listItemWriter ->
                        value?.forEach {
                            listItemWriter.writeObject(it.marshaller())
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
             * The argument map mirrors the locations call in QUERY_DOCUMENT. Entries of kind
             * Variable are resolved from variables() by name, while sort_by, archived, non_parking
             * and without_test hold the fixed values written in the document. The false flag marks
             * the field as non-optional.
             */
            private val FIELDS = arrayOf(
                ResponseField.forList(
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
             * readList returns a nullable list of nullable items. Both !! calls throw a
             * NullPointerException if the locations field is missing or null, or if any single
             * entry is null, so a partial list is never returned.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readList(
                        FIELDS[0]
                    ) { reader -> reader.readObject { reader -> Location.map(reader) } }!!.map { it!! }
                )
            }
        }

    }

    /**
     * One location from the result, holding its GraphQL type name plus the fragment that carries
     * id, address, distance, friendly_name, latitude and longitude.
     */
    class Location(
        val __typename: String,
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the type name first and then the fragment's fields into the same
                    // object, the order in which LocationMapper.map reads them.
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The type name and the fragment are read from the same reader, so the fragment sees
             * the same object's fields. A null __typename makes the !! throw.
             */
            fun map(reader: ResponseReader): Location {
                return Location(
                    reader.readString(FIELDS[0])!!,
                    Fragments.map(reader)
                )
            }
        }

        class Fragments(
            val locationNearbyArticleGqlFragment: LocationNearbyArticleFragment
        ) {


            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment puts the fragment's fields directly into the current
                        // object rather than nesting them under a separate key.
                        writer.writeFragment(locationNearbyArticleGqlFragment.marshaller())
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
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The fragment is built by LocationNearbyArticleFragment from the same reader. The
                 * !! throws if the reader yields no fragment for this object.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) { reader ->
                            LocationNearbyArticleFragment.invoke(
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
         * The document is minified once, when the companion initializes. It declares $names with a
         * default of [] and $limit with a default of null, which are used when those inputs are
         * absent. It asks for results sorted by distance ascending and sets fixed values for
         * archived, non_parking and without_test.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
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
        /**
         * This returns the same operation name that QUERY_DOCUMENT declares after the query
         * keyword.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "AndroidGetNearbyLocationsForArticleV1"
            }
        }

    }


}
