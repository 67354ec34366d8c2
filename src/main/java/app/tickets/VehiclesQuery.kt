/*
 * Defines a GraphQL query with no variables that fetches the `me` object with its non-archived
 * vehicles, sorted ascending by created_at and then updated_at, and maps the reply into nested
 * Kotlin data classes. Apollo builds the request from operationId, queryDocument, name and
 * composeRequestBody, then parses the reply through responseFieldMapper. From there Data.map reads
 * `me` via MeReader, Me.map reads the list via VehiclesReader, and Vehicle.map reads each
 * element's typename and passes the same reader to Fragments.map. The marshaller methods walk that
 * tree in the other direction, and each companion's fields array is read by position, so readers
 * and writers must use the indices the arrays declare.
 */
package app.tickets

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import apollo.GeneratedQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import parking.VehicleFragment
import okio.ByteString

class VehiclesQuery : GeneratedQuery<VehiclesQuery.Data, VehiclesQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier that travels with this operation; it belongs to the document text below, so
     * editing the query without updating this value leaves the two out of step.
     */
    override fun operationId(): String {
        return "16477c966e2cd9203954a59e9a31be070295273940360537c3ecbdee6bae0e3f"
    }

    override fun queryDocument(): String {
        return queryDocument
    }

    override fun name(): OperationName {
        return operationName
    }

    /**
     * The arguments are literals written inside the document, so the request carries no variables.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Data is both the parsed and the wrapped type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataResponseParser()
    }

    /**
     * The composer reads this operation's id, name, variables and document. The two flags choose
     * whether the body carries the full document text, the persisted-query data, or both.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        )
    }

    /** Helper class responsible for parsing query response into the [Data] instance */
    class DataResponseParser : ResponseFieldMapper<Data> {
        /**
         * Entry point for parsing: the whole response object is handed to Data.map.
         */
        override fun map(reader: ResponseReader): Data {
            return Data.map(reader)
        }
    }

    @Suppress("unused")
    data class Data(val me: Me?) : Operation.Data {
        /**
         * Writes `me` at fields[0]. A null `me` gives a null marshaller, so the object is written
         * as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(
                        fields[0],
                        me?.marshaller()
                )
            }
        }

        companion object {
            /**
             * Arguments are response name, field name, no arguments, optional = true and no
             * conditions. The true flag is why `me` is nullable here while deeper fields are not.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                        "me",
                        "me",
                        null,
                        true,
                        null
                )
            )

            /**
             * readObject calls MeReader only when `me` is present; otherwise the result is Data(me
             * = null).
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                        me = reader.readObject(
                                fields[0],
                                Me.MeReader.instance
                        )
                )
            }
        }
    }

    /**
     * Holds the `me` selection: its typename and the full vehicle list, in the order the response
     * lists them.
     */
    data class Me(val __typename: String, val vehicles: List<Vehicle>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(
                        fields[0],
                        __typename
                )
                // VehiclesWriter emits one nested object per vehicle, in list order.
                writer.writeList(
                        fields[1],
                        vehicles,
                        VehiclesWriter.instance
                )
            }
        }

        /**
         * Called once per list element. It unwraps the element as an object and hands its reader
         * to Vehicle.map through VehicleReader.
         */
        class VehiclesReader private constructor() : (ResponseReader.ListItemReader) -> Vehicle {
            override fun invoke(reader: ResponseReader.ListItemReader): Vehicle {
                return reader.readObject(
                        Me.VehiclesReader.VehicleReader.instance
                )
            }

            class VehicleReader private constructor() : (ResponseReader) -> Vehicle {
                override fun invoke(reader: ResponseReader): Vehicle {
                    return Vehicle.map(reader)
                }

                companion object {
                    val instance = VehicleReader()
                }
            }

            companion object {
                val instance = VehiclesReader()
            }
        }

        /**
         * Writes each vehicle's marshaller as a list item. A null source writes no items.
         */
        class VehiclesWriter private constructor() : (List<Vehicle>?, ResponseWriter.ListItemWriter) -> Unit {
            override fun invoke(
                    source: List<Vehicle>?,
                    listItemWriter: ResponseWriter.ListItemWriter
            ) {
                if (source != null) {
                    val vehicleIterator = source.iterator()
                    while (vehicleIterator.hasNext()) {
                        val vehicle: Vehicle = vehicleIterator.next()
                        listItemWriter.writeObject(vehicle.marshaller())
                    }
                }
            }

            companion object {
                val instance = VehiclesWriter()
            }
        }

        class MeReader private constructor() : (ResponseReader) -> Me {
            override fun invoke(reader: ResponseReader): Me {
                return Me.map(reader)
            }

            companion object {
                val instance = MeReader()
            }
        }

        companion object {
            /**
             * fields[0] is the non-optional typename. fields[1] repeats the document's inline
             * arguments, archived false and sort_by with both keys ASC, and must be kept in step
             * with the query text.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forList(
                            "vehicles",
                            "vehicles",
                            mapOf(
                                    "archived" to "false",
                                    "sort_by" to mapOf("created_at" to "ASC", "updated_at" to "ASC")
                            ),
                            false,
                            null
                    )
            )

            fun map(reader: ResponseReader): Me {
                // The field is declared non-optional, so a missing typename throws
                // NullPointerException here instead of building a partial Me.
                val field: String = reader.readString(fields[0])!!
                // The list and every element pass through !!. A null list, or a single null
                // vehicle among three, therefore aborts the whole parse rather than dropping that
                // entry.
                val field2: List<Vehicle> = reader.readList(
                        fields[1],
                        Me.VehiclesReader.instance
                )!!.map {
                    it!!
                }
                return Me(
                        __typename = field,
                        vehicles = field2
                )
            }
        }
    }

    /**
     * One list element. Its own typename sits beside the fragment data read from the same JSON
     * object.
     */
    data class Vehicle(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(
                        fields[0],
                        __typename
                )
                // The fragment is written into the same writer, not as a nested object, so its
                // fields land next to __typename at the same level.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(val vehicleGqlFragment: VehicleFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment lets VehicleFragment's marshaller emit its own fields into the
                // vehicle object.
                return ResponseFieldMarshaller { writer: ResponseWriter -> writer.writeFragment(vehicleGqlFragment.marshaller()) }
            }

            class VehicleGqlFragmentReader private constructor() : (ResponseReader) -> VehicleFragment {
                override fun invoke(reader: ResponseReader): VehicleFragment {
                    return VehicleFragment.map(reader)
                }

                companion object {
                    val instance = VehicleGqlFragmentReader()
                }
            }

            companion object {
                /**
                 * A single fragment entry keyed on __typename, used only as the readFragment
                 * descriptor.
                 */
                private val fields: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment(
                                "__typename",
                                "__typename",
                                null
                        )
                )

                /**
                 * readFragment gives VehicleGqlFragmentReader the current vehicle reader. The !!
                 * makes a null fragment result throw rather than produce a Vehicle without data.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val field: VehicleFragment = reader.readFragment(
                            fields[0],
                            VehicleGqlFragmentReader.instance
                    )!!
                    return Fragments(
                            vehicleGqlFragment = field
                    )
                }
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                    ResponseField.forString(
                            "__typename",
                            "__typename", null, false, null
                    )
            )

            /**
             * Both calls below read from one reader, because the fragment's fields are spread into
             * the vehicle's own selection set.
             */
            fun map(reader: ResponseReader): Vehicle {
                // Only fields[0] is read for the vehicle's typename.
                val field: String = reader.readString(fields[0])!!
                val fragments: Fragments = Fragments.map(reader)
                return Vehicle(
                        __typename = field,
                        fragments = fragments
                )
            }
        }
    }

    companion object {
        /**
         * Must match the operation name written in queryDocument.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetVehiclesV1"
            }
        }
        /**
         * Minified once when the companion loads. The same string is what queryDocument() returns,
         * so it is sent whenever the request includes the document.
         */
        private val queryDocument: String = QueryDocumentMinifier.minify(
                "query AndroidGetVehiclesV1 {\n" +
                        "  me {\n" +
                        "    __typename\n" +
                        "    vehicles(archived: false, sort_by: {created_at: ASC, updated_at: ASC}) {\n" +
                        "      __typename\n" +
                        "      ...VehicleGqlFragment\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment VehicleGqlFragment on Vehicle {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  make\n" +
                        "  color\n" +
                        "  state\n" +
                        "  state_name\n" +
                        "  license_plate\n" +
                        "  body_type\n" +
                        "}"
            )
    }
}
