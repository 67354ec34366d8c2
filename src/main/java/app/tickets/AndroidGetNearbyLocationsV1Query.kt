/*
 * Defines a GraphQL query that asks for locations near optional coordinates, capped by an optional
 * limit, sorted by ascending distance and filtered by fixed flags. Each result is a Location
 * holding its __typename and a LocationNearbyFragment. To parse a response, responseFieldMapper
 * calls Data.map, which calls Location.map for each item, which calls Fragments.map. The
 * marshaller methods walk the same path in reverse to write the data back out. Only inputs that
 * are defined are sent as variables, and composeRequestBody hands the query to
 * OperationRequestBodyComposer.
 */
package app.tickets

import api.model.NearbyCoordinates
import com.apollographql.apollo.api.Input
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
import parking.LocationNearbyFragment

/**
 * Both inputs default to Input.absent(), so a query built with no arguments sends no variables at
 * all. That is different from passing an explicit null value.
 */
data class AndroidGetNearbyLocationsV1Query(
    val coordinates: Input<NearbyCoordinates> = Input.absent(),
    val limit: Input<Int> = Input.absent(),
): GeneratedQuery<AndroidGetNearbyLocationsV1Query.Data, AndroidGetNearbyLocationsV1Query.Data, Operation.Variables> {

    /**
     * One entry of the locations list: the __typename that was read plus the fragment fields
     * wrapped in Fragments.
     */
    data class Location(
        val __typename: String,
        val fragments: Fragments,
    ) {

        fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The fragment's fields are written through the same writer right after
                // __typename, not as a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val locationNearbyGqlFragment: LocationNearbyFragment,
        ) {

            fun marshaller() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(locationNearbyGqlFragment.marshaller())
                }
            }

            companion object {
                fun map(reader: ResponseReader): Fragments {
                    // The fragment is built by LocationNearbyFragment.invoke from the current
                    // reader position.
                    val locationNearbyGqlFragment = reader.readFragment(FIELDS[0]) {
                        LocationNearbyFragment.invoke(it)
                    }
                    // If the fragment read returns null, this throws a NullPointerException and
                    // the whole response fails to map.
                    return Fragments(locationNearbyGqlFragment!!)
                }

                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null),
                )
            }
        }

        companion object {
            /**
             * __typename is read first, then the fragment, the same order that marshaller uses to
             * write them.
             */
            fun map(reader: ResponseReader): Location {
                // __typename is declared non-nullable, so a missing value throws here.
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.map(reader)
                return Location(__typename, fragments)
            }

            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null),
            )
        }
    }

    data class Data(
        val locations: List<Location>,
    ) : Operation.Data {

        override fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Each Location is written as a nested object through its own marshaller. A null
                // list writes no items.
                writer.writeList(FIELDS[0], locations,
                    { _locations, listItemWriter ->
                        if (_locations != null) {
                            for (i in _locations) {
                                listItemWriter.writeObject(i.marshaller())
                            }
                        }
                    }
                )
            }
        }

        companion object {
            fun map(reader: ResponseReader): Data {
                // Each element is read as an object and turned into a Location. Elements can come
                // back null at this stage.
                val _readItems1 = reader.readList(FIELDS[0]) {
                    it.readObject {
                        Location.map(it)
                    }
                }
                // A null list, or any null element in it, throws here, so Data always holds a
                // non-null list of non-null Locations.
                return Data(_readItems1!!.map { it!! })
            }

            /**
             * These arguments copy the locations call in QUERY_DOCUMENT. Entries marked kind
             * Variable are filled from the operation variables. The sorting and flag values are
             * fixed literals. Changing one side without the other makes them disagree.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("locations", "locations", mapOf(
                    "coordinates" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "coordinates"),
                    "limit" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "limit"),
                    "sort_by" to mapOf(
                        "distance" to "ASC"),
                    "active" to "true",
                    "archived" to "false",
                    "non_parking" to "false",
                    "without_test" to "true"),
                    false, null
                )
            )
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion object is initialised. Inside the
         * query, $limit defaults to null.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AndroidGetNearbyLocationsV1(\$coordinates: NearbyCoordinates, \$limit: Int = null) {\n" +
                "  locations(coordinates: \$coordinates, limit: \$limit, sort_by: {distance: ASC}, active: true, archived: false, non_parking: false, without_test: true) {\n" +
                "    __typename\n" +
                "    ...LocationNearbyGqlFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment LocationNearbyGqlFragment on Location {\n" +
                "  __typename\n" +
                "  id\n" +
                "  address\n" +
                "  distance\n" +
                "  friendly_name\n" +
                "  latitude\n" +
                "  longitude\n" +
                "  market_id\n" +
                "  photo {\n" +
                "    __typename\n" +
                "    url\n" +
                "    thumbnail {\n" +
                "      __typename\n" +
                "      url\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        private val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "AndroidGetNearbyLocationsV1"
                }
            }
    }

    /**
     * Marked transient so JVM serialization of the data class skips this field. It is rebuilt from
     * coordinates and limit when needed.
     */
    @Transient
    private val variables: Operation.Variables =
    object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {

                // An Input that is defined but holds null still writes the key, with a null
                // object.
                if (coordinates.defined) {
                    writer.writeObject("coordinates", coordinates.value?.marshaller())
                }

                // This follows the same rule as coordinates: an absent limit is left out, while a
                // defined null is written as null.
                if (limit.defined) {
                    writer.writeInt("limit", limit.value)
                }
            }

        }

        // Builds the same key set as marshaller. Absent inputs are left out, and defined inputs
        // are stored even when their value is null.
        override fun valueMap(): Map<String, Any?> {
            val variables: MutableMap<String, Any?> = mutableMapOf()
            if (coordinates.defined) variables.put("coordinates", coordinates.value)
            if (limit.defined) variables.put("limit", limit.value)
            return variables
        }
    }

    override fun name() = OPERATION_NAME

    override fun queryDocument() = QUERY_DOCUMENT
    override fun variables() = variables

    /**
     * A fixed identifier string returned unchanged. Editing QUERY_DOCUMENT does not update it.
     */
    override fun operationId() = "a9f1834654f5516021829c538ba2790300c48658b46a6479825239d33c66d62b"

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    )
            : ByteString {
        // The request body is built entirely by OperationRequestBodyComposer from this query and
        // the given flags.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    }

    /**
     * The parsed and wrapped types are both Data, so the value is returned as it is.
     */
    override fun wrapData(data: Data?) = data

    /**
     * This is where response parsing starts. It hands straight off to Data.map.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }
}
