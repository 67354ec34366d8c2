/*
 * Defines a GraphQL query that looks up a non-archived location by slug and returns its feature
 * list, filtered by a button-display flag, as a typed tree. The two constructor arguments become
 * request variables, and composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer to build the request. On the way back, responseFieldMapper starts
 * the parse at Data2.map, which descends through Location2 and LocationFeature down to the
 * FeatureGqlFragment of each feature. Each level's marshaller writes its fields in the same order
 * as its RESPONSE_FIELDS, so parsed data can be serialized back with the same shape.
 */
package app.tickets

import com.apollographql.apollo.api.Operation
import apollo.GeneratedQuery
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import parking.FeatureGqlFragment
import okio.ByteString

class LocationFeaturesQuery(val locationId: String, val displayAsButton: Boolean) :
    GeneratedQuery<LocationFeaturesQuery.Data2, LocationFeaturesQuery.Data2, Operation.Variables> {

    /**
     * Marks the backing field transient, so Java serialization skips the variables object. The
     * object reads locationId and displayAsButton from the enclosing query each time it is used.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // The key names written here must match the variable names declared in QUERY_DOCUMENT
        // ($location_id, $display_as_button), or the server will not bind them.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer!!.writeString("location_id", locationId)
                    writer.writeBoolean("display_as_button", displayAsButton)
                }
            }
        }
        // Builds a new map on each call with the same two keys the marshaller writes. A change to
        // one of the two methods needs the same change in the other.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["location_id"] = locationId
            result["display_as_button"] = displayAsButton
            return result
        }
    }

    override fun operationId(): String {
        return "1f64e64b39b3220b706b3636647556f92b0c0f6f378bbf1452a80bd678830a0c"
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data2> {
        return object : ResponseFieldMapper<Data2> {
            override fun map(responseReader: ResponseReader): Data2 {
                // Starts the parse at the root field; each nested type's map function reads its
                // own fields from the reader it is given.
                return Data2.map(responseReader!!)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data and wrapped data are the same type here, so the value passes through unchanged,
     * including null.
     */
    override fun wrapData(data: Data2?): Data2? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }


    class LocationFeature(val typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            // Writes __typename first, then lets the fragment write its fields into the same
            // object, which mirrors the read order in map.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.typename)
                this.fragments.marshaller().marshal(writer)
            }
        }

        class Fragments(val featureGqlFragment: FeatureGqlFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.featureGqlFragment.marshaller())
                }
            }

            companion object {
                @JvmStatic
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The lambda parses the fragment's fields from the same response object that
                    // holds __typename.
                    val o = reader.readFragment(RESPONSE_FIELDS[0]) { r ->
                        FeatureGqlFragment.parse(r)
                    }
                    // A null fragment result throws NullPointerException, so every feature object
                    // in the response must match FeatureGqlFragment.
                    return Fragments(o!!)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (featureGqlFragment != other.featureGqlFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return featureGqlFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(featureGqlFragment=$featureGqlFragment)"
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Only RESPONSE_FIELDS[0] is read here. The fragment fields then come from the same
             * reader through Fragments.map, so a LocationFeature is the typename plus its fragment
             * data.
             */
            fun map(reader: ResponseReader): LocationFeature {
                val s = reader.readString(RESPONSE_FIELDS[0])!!
                val b = Fragments.map(reader)
                return LocationFeature(s, b)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationFeature) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Location_feature(__typename=$typename, fragments=$fragments)"
        }
    }

    /**
     * location is null when the server returns no location for the slug, for example an unknown or
     * archived slug.
     */
    class Data2(val location: Location2?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], location?.marshaller())
            }
        }

        companion object {
            @JvmStatic
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("location", "location", mapOf(
                  "slug" to mapOf("kind" to "Variable", "variableName" to "location_id"),
                  "archived" to "false"
                ), optional = true, conditions = null)
            )

            fun map(reader: ResponseReader): Data2 {
                val d1 = reader.readObject(RESPONSE_FIELDS[0]) { r ->
                    Location2.map(r)
                }
                return Data2(d1)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (location != other.location) return false
            return true
        }

        override fun hashCode(): Int {
            // Returns 0 when location is null, so two empty results have equal hashes, consistent
            // with equals.
            return location?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(location=$location)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationFeaturesQuery) return false
        if (locationId != other.locationId) return false
        if (displayAsButton != other.displayAsButton) return false
        return true
    }

    /**
     * Combines the two constructor values. For example, a locationId whose hashCode is 97 with
     * displayAsButton true gives 97 * 31 + 1 = 3008.
     */
    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + (if (displayAsButton) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AndroidGetLocationFeaturesV1Query(location_id=$locationId, display_as_button=$displayAsButton)"
    }

    class Location2(val typename: String, val locationFeatures: List<LocationFeature>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.typename)
                // Each feature is written as a nested object through its own marshaller. The null
                // check covers the list writer's nullable items parameter.
                writer.writeList(RESPONSE_FIELDS[1], this.locationFeatures, { items, listItemWriter ->
                    if (items != null) {
                        for (e in items) {
                            listItemWriter.writeObject(e.marshaller())
                        }
                    }
                })
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("location_features", "location_features", mapOf(
                    "display_as_button" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "display_as_button"
                    )
                ), optional = false, conditions = null)

            )

            fun map(reader: ResponseReader): Location2 {
                val s = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element is read as an object and parsed by LocationFeature.map.
                val list = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { r ->
                        LocationFeature.map(r)
                    }
                }

                // A null list or any null element throws NullPointerException. The result is
                // always a non-null list of non-null features, possibly empty.
                return Location2(s, list!!.map { it!! })
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location2) return false
            if (typename != other.typename) return false
            if (locationFeatures != other.locationFeatures) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + locationFeatures.hashCode()
            return result
        }

        override fun toString(): String {
            return "Location(__typename=$typename, location_features=$locationFeatures)"
        }
    }

    companion object {
        /**
         * Minified once when the class loads; queryDocument returns this text. The field names and
         * arguments here must stay in line with the RESPONSE_FIELDS arrays and the
         * FeatureGqlFragment parser.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AndroidGetLocationFeaturesV1(\$location_id: String!, \$display_as_button: Boolean!) {\n" +
              "  location(slug: \$location_id, archived: false) {\n" +
              "    __typename\n" +
              "    location_features(display_as_button: \$display_as_button) {\n" +
              "      __typename\n" +
              "      ...FeatureGqlFragment\n" +
              "    }\n" +
              "  }\n" +
              "}\n" +
              "fragment FeatureGqlFragment on FeaturesLocation {\n" +
              "  __typename\n" +
              "  title\n" +
              "  description\n" +
              "  description_as_full_html\n" +
              "  display_as_button\n" +
              "  icon {\n" +
              "    __typename\n" +
              "    url\n" +
              "  }\n" +
              "}")

        /**
         * Returns the same name used in the query document and in toString of this class.
         */
        private val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "AndroidGetLocationFeaturesV1"
            }
        }
    }
}
