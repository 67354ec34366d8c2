/*
 * Defines a GraphQL query, run through the Apollo client, that fetches locations filtered by an
 * optional list of names and an optional limit. The sort order and the archived, non_parking and
 * without_test filters are fixed in the document. Outgoing, the variables object sends only the
 * inputs that are defined, and composeRequestBody combines them with the document, id and name
 * held in the companion. Incoming, responseFieldMapper passes the reader to Data2.map, which
 * builds each Location2 through LocationFactory.map, and that hands the fragment fields to
 * Fragments.map. The marshallers walk the same chain in reverse to write the data back out.
 */
package app.tickets

import parking.LocationNearbyArticleWithoutDistanceFragment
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
 * Both inputs default to Input.absent(), so neither is sent unless set. A query built with only
 * limit defined sends just limit, and names falls back to the document default of an empty list.
 */
class NearbyLocationsQuery2(
    val names: Input<List<String>> = Input.absent(),
    val limit: Input<Int> = Input.absent()
) : GeneratedQuery<NearbyLocationsQuery2.Data2, NearbyLocationsQuery2.Data2, Operation.Variables> {

    /**
     * The field is JVM transient. It is an anonymous object that reads names and limit from the
     * enclosing query each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the defined input values into the request.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (names.defined) {
                        // The value is copied to a local so the null check below can smart-cast it
                        // to a non-null List for the loop.
                        val `__names` = names.value
                        // When names.defined is set but the value is null, an explicit null is written.
                        // When names.defined is clear, nothing is written and the document default of an
                        // empty list applies.
                        writer.writeList(
                            "names",
                            if (`__names` != null) object : InputFieldWriter.ListWriter {
                                // The list writer runs only when the value is non-null, and it
                                // writes each name as a String item in order.
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    for (`__names_item` in `__names`) {
                                        listItemWriter.writeString(`__names_item`)
                                    }
                                }
                            } else null
                        )
                    }
                    // A defined limit whose value is null is passed to writeInt as null, so the
                    // request carries an explicit null rather than leaving the field out.
                    if (limit.defined) {
                        // As with names, limit is sent only when limit.defined is set. Otherwise the
                        // document default of null applies.
                        writer.writeInt("limit", limit.value)
                    }
                }
            }
        }

        // Only the defined inputs end up in the value map.
        override fun valueMap(): Map<String, Any?> {
            // This mirrors the defined checks in the marshaller, so the map and the written
            // request hold the same keys. mutableMapOf keeps insertion order, names before limit.
            val valueMap = mutableMapOf<String, Any?>()
            if (names.defined) {
                valueMap.put("names", names.value)
            }
            if (limit.defined) {
                valueMap.put("limit", limit.value)
            }
            return valueMap
        }
    }

    // Maps the response into Data2.
    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        // The reader starts at the response root, where Data2.map expects the locations field.
        return object : ResponseFieldMapper<Data2> {
            override fun map(responseReader: ResponseReader): Data2 {
                return Data2.map(responseReader)
            }
        }
    }

    // Query document.
    override fun queryDocument(): String = QUERY_DOCUMENT

    // Builds the request body for this operation.
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The flags and adapters are passed through unchanged, and the composer reads this query's
        // document, id, name and variables.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the companion's shared OPERATION_NAME instance, whose name matches the query name in
     * the document.
     */
    override fun name(): OperationName = OPERATION_NAME

    // Operation id.
    override fun operationId(): String = OPERATION_ID

    // Wraps the response data; it is returned as is.
    override fun wrapData(data: Data2?): Data2? = data

    // Variables of this operation.
    override fun variables(): Operation.Variables = variables

    /**
     * The text uses the operation name from the document, not the class name.
     */
    override fun toString(): String {
        return ("AndroidGetNearbyLocationsForArticleWithoutDistanceV1Query(names=" + names + ", limit="
                + limit + ")")
    }

    /**
     * Equality depends only on the two inputs. Two queries built with the same names and limit are
     * equal, and hashCode agrees with that.
     */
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
        // For example, if the names hash is 7 and the limit hash is 2, the result is 7 * 31 + 2 =
        // 219.
        return names.hashCode() * 31 + limit.hashCode()
    }

    /**
     * One element of the locations list: its __typename plus the fields carried by the spread
     * fragment.
     */
    class Location2(val __typename: String, val fragments: Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The fragment's fields go into the same writer as __typename, so they appear
                    // flat on the location object rather than nested under a key.
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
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

        /**
         * Holds the single fragment spread on each location. Location data other than __typename
         * is reached through locationNearbyArticleWithoutDistanceGqlFragment.
         */
        class Fragments(val locationNearbyArticleWithoutDistanceGqlFragment: LocationNearbyArticleWithoutDistanceFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(locationNearbyArticleWithoutDistanceGqlFragment.marshaller())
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
                /**
                 * The fragment entry is keyed on __typename, with null given for the conditions
                 * argument.
                 */
                private val FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment(
                        "__typename", "__typename", null
                    )
                )

                fun map(reader: ResponseReader): Fragments {
                    // The fragment is read from the same object as the enclosing location. If
                    // readFragment yields null, the !! throws NullPointerException and mapping of
                    // the whole response fails.
                    val locationNearbyArticleWithoutDistanceGqlFragment =
                        reader.readFragment(FIELDS[0]) { reader ->
                            LocationNearbyArticleWithoutDistanceFragment.invoke(reader)
                        }!!
                    return Fragments(
                        locationNearbyArticleWithoutDistanceGqlFragment
                    )
                }
            }
        }

        companion object LocationFactory {
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                ),
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                )
            )

            fun map(reader: ResponseReader): Location2 {
                // __typename is declared non-optional here, and a missing value makes the !! throw
                // NullPointerException.
                val __typename = reader.readString(FIELDS[0])!!
                // The same reader is passed on, so the fragment reads its fields from this
                // location's object.
                val fragments = Fragments.map(reader)
                return Location2(__typename, fragments)
            }
        }
    }

    /**
     * The root data of the response: the locations returned by the query, in the order the server
     * sent them.
     */
    class Data2(val locations: List<Location2>) : Operation.Data {

        // Writes this data back into a response.
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Each location is written as a nested object through its own marshaller. The
                    // null check satisfies the lambda's nullable parameter, although locations
                    // itself is non-null.
                    writer.writeList(FIELDS[0], locations) { list, listItemWriter ->
                        if (list != null) {
                            for (item in list) {
                                listItemWriter.writeObject(item.marshaller())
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
             * These arguments must match the locations call in QUERY_DOCUMENT. limit and names are
             * variable references resolved by name against the variables, while sort_by, archived,
             * non_parking and without_test are fixed literals.
             */
            private val FIELDS = arrayOf(
                ResponseField.forList(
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

            fun map(reader: ResponseReader): Data2 {
                // Each list item is read as an object and mapped through Location2.map. A response
                // with three location objects gives a list of three Location2 values.
                val locations = reader.readList(FIELDS[0]) { reader ->
                    reader.readObject { reader ->
                        Location2.map(reader)
                    }
                }!!.map { it!! }
                return Data2(locations)
            }
        }
    }

    companion object {
        /**
         * The value is returned unchanged by operationId().
         */
        const val OPERATION_ID: String = "8453aea646849c282ddfc8383f02472e924d264df422eeb6aa6c4efac18307a0"

        /**
         * The minifier collapses the whitespace of this text before it is stored. The $ signs are
         * escaped so Kotlin does not treat $names and $limit as string templates. The fragment
         * selects id, address, friendly_name, latitude and longitude, which the fragment class
         * parses.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

        /**
         * A single shared instance whose name matches the query name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetNearbyLocationsForArticleWithoutDistanceV1"
            }
        }
    }
}
