/*
 * Describes a GraphQL mutation that deletes one vehicle by its integer id and turns the response
 * into typed objects. The client takes the document, variables and operation id from the class,
 * then hands the response reader to responseFieldMapper. Parsing runs from Data.parse to
 * Destroy_vehicle.parse to Fragments.parse, which passes the vehicle fields to
 * VehicleFragment.map. The marshallers walk the same chain in the other direction to write a
 * parsed object back out. Only id carries state, and equality and hashing depend on it alone.
 */
package app.vehicle

import apollo.GeneratedMutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import parking.VehicleFragment

/**
 * The same Data type is used for both the raw and the wrapped result, because wrapData returns its
 * input unchanged.
 */
class AndroidDeleteVehicleV1Mutation(val id: Int) : GeneratedMutation<AndroidDeleteVehicleV1Mutation.Data, AndroidDeleteVehicleV1Mutation.Data, Operation.Variables> {
    companion object {
        /**
         * Returned as-is by operationId() and treated as an opaque fixed string.
         */
        private const val OPERATION_ID = "c75c6b13b3e253597fba2131138bd994d94dc042b7e0ee74dbe9723fa6710005"

        /**
         * ${'$'} puts a literal dollar sign into the text so Kotlin does not interpolate $id; the
         * document is minified once, when the companion object is initialised.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation AndroidDeleteVehicleV1(${'$'}id: Int!) {
          destroy_vehicle(id: ${'$'}id) {
            __typename
            ...VehicleGqlFragment
          }
        }
        fragment VehicleGqlFragment on Vehicle {
          __typename
          id
          make
          color
          state
          state_name
          license_plate
          body_type
        }
        """.trimIndent())

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidDeleteVehicleV1"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // The name "id" must match the $id variable declared in the document, or the server
            // sees no value for it.
            return InputFieldMarshaller {
                writer -> writer.writeInt("id", id)
            }
        }

        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps entries in insertion order; the map only ever holds the single
            // id entry.
            val result: MutableMap<String, Any> = LinkedHashMap()
            result["id"] = id
            return result
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The mutation needs no extra wrapping, so the parsed Data is passed straight through.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The two flags and the adapters are forwarded unchanged to the library composer, which builds
     * the request bytes from this operation.
     */
    override fun composeRequestBody(autoPersistQuery: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data.parse(reader)
            }
        }
    }

    override fun queryDocument(): String {
        return AndroidDeleteVehicleV1Mutation.QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return AndroidDeleteVehicleV1Mutation.OPERATION_NAME
    }

    override fun operationId(): String {
        return AndroidDeleteVehicleV1Mutation.OPERATION_ID
    }

    /**
     * Equality compares only id, so two instances built with id 5 are equal and, through hashCode,
     * also hash alike.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is AndroidDeleteVehicleV1Mutation) {
            return false
        }
        val that = o
        return id == that.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "AndroidDeleteVehicleV1Mutation(id=" + id + ")"
    }

    /**
     * destroy_vehicle is non-nullable, so a parsed Data always holds a vehicle.
     */
    data class Data(val destroy_vehicle: Destroy_vehicle) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], destroy_vehicle.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField>

            init {
                // The argument map records that the id argument comes from the variable named
                // "id"; the false marks the field as not optional.
                FIELDS = arrayOf(ResponseField.forObject("destroy_vehicle", "destroy_vehicle", mapOf(
                        "id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "id"
                        )
                ), false, null))
            }

            fun parse(reader: ResponseReader): Data {
                // The !! throws a NullPointerException if the response holds null for
                // destroy_vehicle, instead of building a Data without a vehicle.
                val destroyVehicle: Destroy_vehicle = reader.readObject(FIELDS[0]) { reader ->
                    Destroy_vehicle.parse(reader)
                }!!

                return Data(
                        destroy_vehicle = destroyVehicle
                )
            }
        }
    }

    data class Destroy_vehicle(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The fragment writes its fields through the same writer right after __typename,
                // so both end up in one object.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(val vehicleGqlFragment: VehicleFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(vehicleGqlFragment.marshaller())
                }
            }

            companion object {
                // The fragment spread is read through its __typename field.
                private val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun parse(reader: ResponseReader): Fragments {
                    // The !! throws if the reader returns no fragment, so a Fragments object
                    // always wraps a VehicleFragment.
                    val vehicleGqlFragment: VehicleFragment = reader.readFragment(FIELDS[0]) { reader ->
                        VehicleFragment.map(reader)
                    }!!
                    return Fragments(
                            vehicleGqlFragment = vehicleGqlFragment
                    )
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun parse(reader: ResponseReader): Destroy_vehicle {
                // __typename is read before the fragment, and Fragments.parse uses the same
                // reader, so the fragment's fields come from the same response object.
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.parse(reader)
                return Destroy_vehicle(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }
}
