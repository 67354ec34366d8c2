/*
 * Fetches one non-archived location by its slug over GraphQL and turns the reply into typed Kotlin
 * objects through the Apollo runtime. The query holds the location_id variable and supplies the
 * query text, operation name and id, plus a mapper that builds Data from a ResponseReader. Data
 * wraps a nullable Location, which reads its __typename and then passes the same reader to
 * Fragments, which reads the shared SearchLocationFragment fields. Marshalling runs the same chain
 * the other way, writing Data, then the typename, then the fragment fields into one writer.
 */
package app.tickets

import parking.SearchLocationFragment
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import apollo.GeneratedQuery
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * location_id is sent as the slug argument, and two queries with the same id compare and hash
 * alike.
 */
class LocationDetailsQuery(val location_id: String) :
        GeneratedQuery<LocationDetailsQuery.Data, LocationDetailsQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Minified once when the companion is set up; the document declares the operation,
         * SearchLocationFragment and the ColorThemeFragment it nests, and its operation name
         * matches OPERATION_NAME.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """query AndroidSearchLocationDetailsV1(${'$'}location_id: String!) {
  location(slug: ${'$'}location_id, archived: false) {
    __typename
    ...SearchLocationFragment
  }
}
fragment SearchLocationFragment on Location {
  __typename
  id
  address
  city
  competitor
  dead_rate
  demo
  friendly_name
  longitude
  latitude
  market_id
  photo {
    __typename
    url
    android {
      __typename
      url
    }
  }
  state
  zip
  ...ColorThemeFragment
}
fragment ColorThemeFragment on Location {
  __typename
  color_theme {
    __typename
    id
    name
    content_color
    text_color
    button_color
    button_text_color
  }
}"""
        )
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "AndroidSearchLocationDetailsV1"
        }
    }

    /**
     * Returned as a constant and passed to the request composer with the rest of the operation.
     */
    override fun operationId() = "95d761254b8805d8a5b85bc0dfe4e801eef910e378e756db76d83c101dc552d3"

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the property set up near the end of the class; it is only read after construction
     * has finished.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped result type, so the reply is passed through unchanged.
     */
    override fun wrapData(data: LocationDetailsQuery.Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<LocationDetailsQuery.Data> {
        return object : ResponseFieldMapper<LocationDetailsQuery.Data> {
            /**
             * Each response is parsed by Data.invoke, which starts the reader chain described
             * above.
             */
            override fun map(responseReader: ResponseReader) = LocationDetailsQuery.Data.invoke(responseReader)
        }
    }

    override fun name() = OPERATION_NAME

    /**
     * Builds the request body by delegation; the two flags are passed through unchanged, and
     * scalarTypeAdapters handle custom scalars.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean,
                   withQueryDocument: Boolean,
                   scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer
                .compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Only location_id is compared, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return other is LocationDetailsQuery
                && this.location_id == other.location_id
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Writes the single String variable under the same name the query document
                    // declares.
                    writer.writeString("location_id", location_id)
                }
            }
        }

        // Holds the same single entry as the marshaller, returned as a new map on each call.
        override fun valueMap() = mutableMapOf<String, Any?>("location_id" to this@LocationDetailsQuery.location_id)
    }

    override fun hashCode() = location_id.hashCode()

    override fun toString() = "AndroidSearchLocationDetailsV1Query(location_id=$location_id)"

    class Data(val location: Location?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(responseWriter: ResponseWriter) {
                    // A null location is written as a null object rather than left out.
                    responseWriter.writeObject(LocationDetailsQuery.Data.SELECTIONS[0],
                    if (location != null) {location.marshaller()} else {null})
                }
            }
        }

        override fun toString() = "Data(location=$location)"

        override fun equals(other: Any?): Boolean {
            return if (this === other) true else other is LocationDetailsQuery.Data
                    && this.location == other.location
        }

        override fun hashCode() = if (location == null) 0 else location.hashCode()

        companion object {

            // One nullable object field: slug is bound to the location_id variable and archived is
            // fixed to "false", mirroring the query text.
            private val SELECTIONS = arrayOf(
                    ResponseField.forObject("location", "location",
                            mapOf(Pair("slug", mapOf(Pair
                                            ("kind", "Variable"),
                                            Pair("variableName", "location_id"))
                            ), Pair("archived", "false")), true, null))

            // The Location builder runs only when the field is present, so a null location in the
            // reply yields Data(null).
            operator fun invoke(responseReader: ResponseReader) = Data(
                    responseReader.readObject<Location>(LocationDetailsQuery.Data.SELECTIONS[0]) { responseReader ->
                        Location.invoke(responseReader)
                    })
        }

    }

    class Location(val __typename: String,
                   val fragments: LocationDetailsQuery.Location.Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(responseWriter: ResponseWriter) {
                    responseWriter
                        .writeString(LocationDetailsQuery.Location.SELECTIONS[0], __typename)
                    // Fragment fields go into the same writer as __typename, so they end up flat
                    // inside the location object rather than nested.
                    fragments.marshaller().marshal(responseWriter)
                }
            }
        }

        override fun toString() = "Location(__typename=$__typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            return if (this === other) true else other is LocationDetailsQuery.Location
                    && this.__typename == other.__typename
                    && this.fragments == other.fragments
        }

        /**
         * Uses the usual 31-based combination: a typename hash of 3 and a fragments hash of 5 give
         * 31*3+5 = 98.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {

            private val SELECTIONS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(responseReader: ResponseReader): LocationDetailsQuery.Location {
                // The typename is read before the fragment fields from the same reader; if it is
                // missing, !! throws a NullPointerException and no Location is built.
                val __typename = responseReader.readString(LocationDetailsQuery.Location.SELECTIONS[0])!!

                val fragments = LocationDetailsQuery.Location.Fragments.invoke(responseReader)

                return Location(__typename, fragments)
            }
        }

        class Fragments(val searchLocationFragment: SearchLocationFragment) {

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(responseWriter: ResponseWriter) {
                    responseWriter.writeFragment(searchLocationFragment.toMarshaller())
                }
            }

            override fun toString() = "Fragments(searchLocationFragment=$searchLocationFragment)"

            override fun equals(other: Any?): Boolean {
                return if (this === other) true else other is LocationDetailsQuery.Location.Fragments
                        && this.searchLocationFragment == other.searchLocationFragment
            }

            override fun hashCode() = searchLocationFragment.hashCode()
            companion object {
                private val SELECTIONS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(responseReader: ResponseReader) =
                        LocationDetailsQuery.Location.Fragments(
                                responseReader.readFragment<SearchLocationFragment>(LocationDetailsQuery.Location.Fragments.SELECTIONS[0]){
                                    // If the reader returns no fragment, !! throws, so every
                                    // Location built here carries a SearchLocationFragment.
                                    responseReader -> SearchLocationFragment.invoke(responseReader)}!!)
            }
        }

    }
}
