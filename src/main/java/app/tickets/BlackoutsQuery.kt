/*
 * Builds the GraphQL request for one location's active blackouts and turns the response into
 * nested data classes. The location id is the only variable. The response field mapper hands the
 * reader to Data.map, which goes down through Location.map, Blackout.map and Fragments.map. Each
 * of these reads fields by position from its own RESPONSE_FIELDS array. Each marshaller writes the
 * same fields back in the same order, so each array must stay in step with the fields selected in
 * QUERY_DOCUMENT.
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
import parking.BlackoutGqlFragment

class BlackoutsQuery(val locationId: String) : GeneratedQuery<BlackoutsQuery.Data, BlackoutsQuery.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // Both valueMap and the marshaller use the key "location_id", which must match the
        // $location_id variable declared in QUERY_DOCUMENT, or the server would not bind the slug
        // argument.
        override fun valueMap(): Map<String, Any> = kotlin.collections.mutableMapOf<String, Any>("location_id" to locationId)
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer -> writer.writeString("location_id", locationId) }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = BlackoutsQuery.Data.map(responseReader)
        }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The data type and the wrapped type are the same here, so the parsed Data, or null, is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = "3e9bbfb3300844ca952f102d5a849b6f2051c161f30316e9daf5b8c87bcdb44f"

    override fun name(): OperationName = OPERATION_NAME

    override fun toString(): String = "AndroidGetBlackoutsV1Query(location_id=$locationId)"

    /**
     * Equality rests only on locationId, so two queries for the same location are equal, and
     * hashCode below uses the same single field to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlackoutsQuery) return false
        if (locationId != other.locationId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = locationId.hashCode()
        return result
    }

    /**
     * location is nullable because its response field is declared optional, so it is null when the
     * server returns no matching location.
     */
    data class Data(val location: Location?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], location?.marshaller())
        }

        companion object {
            /**
             * The argument map binds slug to the query variable location_id and fixes archived to
             * false, mirroring the arguments written in the query text.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.Companion.forObject("location", "location", mapOf<String,
                        Any>("slug" to mapOf("kind" to "Variable", "variableName" to "location_id"), "archived" to "false"), true, null)
            )

            fun map(reader: ResponseReader): Data = Data(
                location = reader.readObject<Location>(RESPONSE_FIELDS[0]) { reader ->
                    BlackoutsQuery.Location.map(reader)
                }
            )
        }
    }

    data class Location(val __typename: String, val blackouts: List<Blackout>?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null blackouts list is passed through as is, while a present list has each
            // Blackout written through its own marshaller.
            writer.writeList(RESPONSE_FIELDS[1], blackouts) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forList("blackouts", "blackouts", mapOf<String, Any>("kind" to "ACTIVE"),
                        true, null)
            )

            /**
             * The !! on __typename throws NullPointerException if the field is absent. The
             * trailing map with it!! does the same for any null list element, while a null list
             * stays null.
             */
            fun map(reader: ResponseReader): Location = Location(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                blackouts = reader.readList(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Blackout> { reader ->
                        BlackoutsQuery.Blackout.map(reader)
                    }
                }?.map { it!! }
            )
        }
    }

    data class Blackout(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields are written after __typename into the same object, matching how
            // Blackout.map hands the same reader to Fragments.map.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Only the first RESPONSE_FIELDS entry is read here. The fragment's fields, such as id
             * and name, come from the same object through Fragments.map.
             */
            fun map(reader: ResponseReader): Blackout = Blackout(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.map(reader)
            )
        }

        data class Fragments(val blackoutGqlFragment: BlackoutGqlFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(blackoutGqlFragment.toMarshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                    ResponseField.Companion.forFragment("__typename", "__typename", null)
                )

                /**
                 * BlackoutGqlFragment.parse reads the fragment fields, and the !! turns a null
                 * fragment result into a NullPointerException, so Fragments always holds a value.
                 */
                fun map(reader: ResponseReader): Fragments = Fragments(
                    blackoutGqlFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> BlackoutGqlFragment.parse(reader)}!!
                )
            }
        }
    }

    companion object {
        /**
         * trimMargin strips each line up to its leading pipe, and ${'$'} yields a literal dollar
         * sign so Kotlin does not interpolate. The fragment definition is part of the document
         * because the selection spreads it.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |query AndroidGetBlackoutsV1(${'$'}location_id: String!) {
          |  location(slug: ${'$'}location_id, archived: false) {
          |    __typename
          |    blackouts(kind: ACTIVE) {
          |      __typename
          |      ...BlackoutGqlFragment
          |    }
          |  }
          |}
          |fragment BlackoutGqlFragment on Blackout {
          |  __typename
          |  id
          |  name
          |  starts
          |  ends
          |  message
          |  message_as_html
          |  reservations_blocked
          |  sessions_blocked
          |}
          """.trimMargin())

        /**
         * This name must match the operation name in QUERY_DOCUMENT, and toString uses the same
         * name.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AndroidGetBlackoutsV1"
        }
    }
}
