/*
 * Builds and decodes one Apollo GraphQL query that fetches the non-archived rate groups of a
 * single location, chosen by a slug string. The locationId given to the constructor is used in two
 * places: the variables object writes it as location_id, and the query text passes that variable
 * as the slug argument. On a response, responseFieldMapper hands the reader to Data.read.
 * Data.read reads the nullable location object through Location.read, which reads __typename and
 * passes the rate-group fields to RateGroupFragment through Fragments.read. The marshallers walk
 * the same tree in reverse to write the data back out.
 */
package app.tickets

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import parking.RateGroupFragment

class AndroidGetLocationRateGroupsV1Query(val locationId: String) :
    GeneratedQuery<AndroidGetLocationRateGroupsV1Query.Data, AndroidGetLocationRateGroupsV1Query.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // The writer key location_id must match the $location_id variable name in
            // QUERY_DOCUMENT, or the server sees an unbound variable.
            return InputFieldMarshaller { writer ->
                writer.writeString("location_id", locationId)
            }
        }

        // Builds a fresh map on every call with the single location_id entry, so a caller that
        // changes the returned map does not affect later calls.
        override fun valueMap(): Map<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            valueMap["location_id"] = locationId
            return valueMap
        }
    }

    override fun operationId(): String {
        return "f4d32e6b5d65db7ee45202fd1022e4e2152d0ce3463c02763df536ab6e397253"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * Data is returned unchanged because the wrapped type and the data type are the same class
     * here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.Companion.read(
                responseReader
            )
        }
    }

    /**
     * Delegates fully to the Apollo composer; the two flags decide whether the query text, the
     * fixed operation id, or both go into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Two queries are equal when their locationId strings match, so two instances built with the
     * same slug act as one key in maps or caches; hashCode below uses the same field to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidGetLocationRateGroupsV1Query) {
            return false
        }
        return locationId == other.locationId
    }

    override fun hashCode(): Int {
        return locationId.hashCode()
    }

    override fun toString(): String {
        return "AndroidGetLocationRateGroupsV1Query(location_id=$locationId)"
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetLocationRateGroupsV1"
            }
        }
        /**
         * Minified once, when the companion is initialized. The fragment definition is appended
         * after the query so that the ...RateGroupFragment spread in the location selection
         * resolves within the same document.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query AndroidGetLocationRateGroupsV1($" + "location_id: String!) {\n" +
                "  location(slug: $" + "location_id, archived: false) {\n" +
                "    __typename\n" +
                "    ...RateGroupFragment\n" +
                "  }\n" +
                "}" + "\n" +
                "fragment RateGroupFragment on Location {" + "\n" +
                "  __typename" + "\n" +
                "  rate_groups(archived: false) {" + "\n" +
                "    __typename" + "\n" +
                "    id" + "\n" +
                "    sort_index" + "\n" +
                "    title" + "\n" +
                "  }" + "\n" +
                "}"
        )
    }

    /**
     * location is nullable because the field is declared optional in RESPONSE_FIELDS, so a missing
     * or null location in the response yields Data(null) rather than an error.
     */
    data class Data(val location: Location?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes null when location is null; otherwise Location's marshaller writes the nested
            // fields.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], location?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map mirrors the query: slug is bound to the location_id variable and
             * archived is the literal false, so the response field matches the argument set the
             * query sent.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "location",
                    "location",
                    mapOf(
                        "slug" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "location_id"
                        ),
                        "archived" to "false"
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject calls the lambda only for a non-null object, and the nested reader it
             * passes covers only the location object's fields.
             */
            fun read(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader1 ->
                        Location.Companion.read(
                            reader1
                        )
                    }
                )
            }
        }
    }

    /**
     * Pairs the concrete __typename with the fragment data read from the same object, so both come
     * from one response node.
     */
    class Location(val typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
                // Fragment fields are written into the same writer as __typename, which flattens
                // them into the location object instead of nesting them.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * The same instance is always equal; otherwise the class, typename and fragments must all
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other !is Location) {
                    return false
                } else if (typename != other.typename) {
                    return false
                } else if (fragments != other.fragments) {
                    return false
                }
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the two field hashes with a multiplier of 31; for example, a typename hash
            // of 5 and a fragments hash of 2 give 5 * 31 + 2 = 157.
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "Location(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! throws if __typename is absent, since that field is declared non-optional.
             * Fragments.read then reads from the same reader, not a nested one.
             */
            fun read(reader: ResponseReader): Location {
                return Location(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.Companion.read(reader)
                )
            }
        }

        /**
         * Holds the one fragment spread on location; its equality and hash depend only on
         * rateGroupFragment.
         */
        class Fragments(val rateGroupFragment: RateGroupFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(rateGroupFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this !== other) {
                    return other is Fragments && rateGroupFragment == other.rateGroupFragment
                }
                return true
            }

            override fun hashCode(): Int {
                return rateGroupFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(rateGroupFragment=$rateGroupFragment)"
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a missing fragment into an exception, so a Location is never built
                 * without RateGroupFragment data. Mapping the rate_groups list itself is left to
                 * RateGroupFragment.map.
                 */
                fun read(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader1 -> RateGroupFragment.Companion.map(reader1) }!!
                    )
                }
            }
        }
    }
}
