/*
 * Fetches the enum values of three schema types through GraphQL introspection, using Apollo's
 * runtime, and turns the response into typed objects. The query takes no variables. Apollo gets
 * ParamsDataMapper from responseFieldMapper(), and the mapper passes the reader to Data.map.
 * Data.map reads each alias (vehicleColor, vehicleMake, vehicleType) into its own class, and that
 * class reads its enumValues list item by item through EnumValue, EnumValue1 or EnumValue2.
 * Writing runs the other way, from Data.marshaller() down to the item marshallers. Each class
 * keeps a private FIELDS array, and both its read and write code address entries by index, so each
 * array's order is shared by both directions.
 */
package app.tickets

import okio.ByteString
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
 * Apollo operation for AndroidGetVehicleParamsV1; Data is both the raw and the wrapped result type
 * because wrapData returns its argument unchanged.
 */
class VehicleParamsQuery: GeneratedQuery<VehicleParamsQuery.Data, VehicleParamsQuery.Data, Operation.Variables> {

        /**
         * Returns a fresh mapper on each call; ParamsDataMapper holds no state, so one instance
         * per response is enough and reuse would behave the same.
         */
        override fun responseFieldMapper(): ResponseFieldMapper<Data> {
            return ParamsDataMapper()
        }

        override fun queryDocument(): String = QUERY_DOCUMENT

        /**
         * Delegates body building to Apollo's composer, which gets this operation plus the flags
         * deciding whether the operation id and the query text are included.
         */
        override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

        /**
         * Fixed literal handed out as the operation id; nothing here derives it from
         * QUERY_DOCUMENT, so editing the document leaves this value as it is.
         */
        override fun operationId(): String = "4d697dbc5d8b635ba32688fa62ef55fe8e8fb0e54fda2693199cfbe9d48a8a1d"

        /**
         * No variables are needed because the three type names are literals inside the document,
         * so every request asks for the same types.
         */
        override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

        override fun wrapData(data: Data?): Data?  = data

        override fun name(): OperationName = OPERATION_NAME

    companion object {
        /**
         * Minified once, when the companion object is first initialized. Each alias here must
         * equal a response key in Data.FIELDS, and the alias vehicleType reads the type named
         * VehicleBody, not VehicleType. Each enumValues selection asks for __typename and
         * description only, which is why every item class has just those two properties.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
               "query AndroidGetVehicleParamsV1 {\n" +
                "  vehicleColor: __type(name: \"VehicleColor\") {\n" +
                "    __typename\n" +
                "    enumValues {\n" +
                "      __typename\n" +
                "      description\n" +
                "    }\n" +
                "  }\n" +
                "  vehicleMake: __type(name: \"VehicleMake\") {\n" +
                "    __typename\n" +
                "    enumValues {\n" +
                "      __typename\n" +
                "      description\n" +
                "    }\n" +
                "  }\n" +
                "  vehicleType: __type(name: \"VehicleBody\") {\n" +
                "    __typename\n" +
                "    enumValues {\n" +
                "      __typename\n" +
                "      description\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Must match the operation name written after "query" in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AndroidGetVehicleParamsV1"
            }
        }

    }

        /**
         * One entry of vehicleColor's enumValues; __typename is non-null and description is
         * nullable, mirroring the optional flags in FIELDS.
         */
        data class EnumValue(val __typename: String, val description: String?) {

                /**
                 * Writes the two fields in FIELDS order, with a null description passed through as
                 * null.
                 */
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(FIELDS[0], __typename)
                            writer.writeString(FIELDS[1], description)
                        }
                    }
                }

            companion object {
                /**
                 * The fourth argument is the optional flag: false for __typename, so map() forces
                 * it non-null, and true for description, which may be absent.
                 */
                private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("description", "description", null, true, null)
                )

                fun map(reader: ResponseReader): EnumValue {
                    // The !! throws a NullPointerException when the response has no __typename;
                    // nothing here catches it, so the whole Data.map call fails.
                    val __typename = reader.readString(FIELDS[0])!!
                    val description = reader.readString(FIELDS[1])

                    return EnumValue(
                        __typename,
                        description
                    )
                }
            }
        }
        /**
         * The introspection object under the alias vehicleColor; enumValues is nullable because
         * the field is marked optional, and GraphQL introspection returns null enumValues for a
         * type that is not an enum.
         */
        data class VehicleColor(val __typename: String, val enumValues: List<EnumValue>?) {

                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(FIELDS[0], __typename)
                            // writeList hands the list to the lambda; the null check means a null
                            // enumValues writes no items, and each non-null item writes itself
                            // through its own marshaller.
                            writer.writeList(FIELDS[1], enumValues,
                                { list, listItemWriter ->
                                    if (list != null) {
                                        for (item in list) {
                                            listItemWriter.writeObject(item.marshaller())
                                        }
                                    }
                                })
                        }
                    }
                }


                companion object {
                    private val FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forList("enumValues", "enumValues", null, true, null)
                    )

                    /**
                     * Reads __typename first, then the list, in FIELDS order.
                     */
                    fun map(reader: ResponseReader): VehicleColor {
                        val __typename = reader.readString(FIELDS[0])!!
                        // readList yields null for a null field, and ?.map keeps that null; each
                        // item is forced with !!, so a list such as [{...}, null] throws instead
                        // of returning a partial list.
                        return VehicleColor(
                            __typename,
                            reader.readList(
                                FIELDS[1]
                            ) { listItemReader ->
                                listItemReader.readObject { reader -> EnumValue.map(reader) }
                            }?.map { it!! }
                        )
                    }
                }
            }

        /**
         * Same shape as EnumValue, but typed as the item of VehicleMake's list so each parent has
         * its own item class.
         */
        data class EnumValue1(
            val __typename: String,
            val description: String?
        ) {
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(FIELDS[0], __typename)
                            writer.writeString(FIELDS[1], description)
                        }
                    }
                }


            companion object {
                        private val FIELDS = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forString("description", "description", null, true, null)
                        )

                        /**
                         * Constructor arguments are read in FIELDS order; a missing __typename
                         * throws through the !!.
                         */
                        fun map(reader: ResponseReader): EnumValue1 {
                            return EnumValue1(
                                reader.readString(FIELDS[0])!!,
                                reader.readString(FIELDS[1])
                            )
                        }
                    }
            }
    /**
     * The introspection object under the alias vehicleMake, with nullable enumValues for the same
     * reason as VehicleColor.
     */
    data class VehicleMake(
        val __typename: String,
        val enumValues: List<EnumValue1>?
    ) {
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(FIELDS[0], __typename)
                            // Same item loop as VehicleColor: a null list writes nothing,
                            // otherwise every EnumValue1 writes through its marshaller.
                            writer.writeList(FIELDS[1], enumValues) { list, listItemWriter ->
                                if (list != null) {
                                    for (item in list) {
                                        listItemWriter.writeObject(item.marshaller())
                                    }
                                }
                            }
                        }
                    }
                }
                companion object {
                        private val FIELDS = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forList("enumValues", "enumValues", null, true, null)
                        )

                        /**
                         * Reads the list with EnumValue1.map per item; a null list stays null,
                         * while a null item throws through it!!.
                         */
                        fun map(reader: ResponseReader): VehicleMake {
                            return VehicleMake(
                                reader.readString(FIELDS[0])!!,
                                reader.readList(FIELDS[1]) { listItemReader ->
                                    listItemReader.readObject { reader -> EnumValue1.map(reader) }
                                }?.map { it!! }
                            )
                        }
                    }
      }

        /**
         * Item of VehicleType's list, with the same two fields and the same nullability as
         * EnumValue and EnumValue1.
         */
        data class EnumValue2(val __typename: String, val description: String?) {
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(FIELDS[0], __typename)
                            writer.writeString(FIELDS[1], description)
                        }
                    }
                }

                companion object {
                        private val FIELDS = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forString("description", "description", null, true, null)
                        )

                        /**
                         * Forces __typename non-null and keeps description nullable, matching the
                         * flags in FIELDS.
                         */
                        fun map(reader: ResponseReader): EnumValue2 {
                            return EnumValue2(
                                reader.readString(FIELDS[0])!!,
                                reader.readString(FIELDS[1])
                            )
                        }
                    }
                }
        /**
         * The introspection object under the alias vehicleType, which QUERY_DOCUMENT fills from
         * the schema type VehicleBody.
         */
        data class VehicleType(
            val __typename: String,
            val enumValues: List<EnumValue2>?
        ) {
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeString(FIELDS[0], __typename)
                            // A null enumValues writes no items; otherwise each EnumValue2 writes
                            // itself through its own marshaller.
                            writer.writeList(FIELDS[1], enumValues) { list, listItemWriter ->
                                if (list != null) {
                                    for (item in list) {
                                        listItemWriter.writeObject(item.marshaller())
                                    }
                                }
                            }
                        }
                    }
                }

                companion object {
                        private val FIELDS = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forList("enumValues", "enumValues", null, true, null)
                        )

                        /**
                         * Reads items through EnumValue2.map; a null list stays null and a null
                         * entry throws.
                         */
                        fun map(reader: ResponseReader): VehicleType {
                            return VehicleType(
                                reader.readString(FIELDS[0])!!,
                                reader.readList(FIELDS[1]) { listItemReader ->
                                    listItemReader.readObject { reader -> EnumValue2.map(reader) }
                                }?.map { it!! }
                            )
                        }
                    }
                }

    /**
     * All three properties are nullable because each FIELDS entry is marked optional; a null
     * __type result for any name gives null for that property only, leaving the other two intact.
     */
    data class Data(val vehicleColor: VehicleColor?, val vehicleMake: VehicleMake?,
                                                val vehicleType: VehicleType?
    ): Operation.Data {

            /**
             * Writes the three aliases at indexes 0, 1 and 2; the ?. passes null to writeObject
             * when a property is null, so a missing type is written as null rather than skipped.
             */
            override fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeObject(FIELDS[0], vehicleColor?.marshaller())
                        writer.writeObject(FIELDS[1], vehicleMake?.marshaller())
                        writer.writeObject(FIELDS[2], vehicleType?.marshaller())
                    }
                }
            }

      companion object {
            /**
             * Each entry's first argument is the response key and matches an alias in
             * QUERY_DOCUMENT, and the map holds that alias's name argument. This order is the
             * order marshaller() writes and map() reads, so indexes 0, 1 and 2 must stay vehicleColor,
             * vehicleMake and vehicleType.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "vehicleColor",
                    "__type",
                    mapOf("name" to "VehicleColor"),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "vehicleMake",
                    "__type",
                    mapOf("name" to "VehicleMake"),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "vehicleType",
                    "__type",
                    mapOf("name" to "VehicleBody"),
                    true,
                    null
                )
            )

            /**
             * Reads each alias by its FIELDS index and hands the nested reader to the matching
             * class's map; the result is built in constructor order, so the index order and the
             * parameter order must agree.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(
                        FIELDS[0]
                    ) { reader -> VehicleColor.map(reader) },
                    reader.readObject(
                        FIELDS[1]
                    ){ reader -> VehicleMake.map(reader) },
                    reader.readObject(
                        FIELDS[2]
                    ){ reader -> VehicleType.map(reader) })
                    }
            }
        }

    /**
     * Stateless adapter from Apollo's mapper interface to Data.map; responseFieldMapper() returns
     * a new instance each time.
     */
    class ParamsDataMapper : ResponseFieldMapper<VehicleParamsQuery.Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    }
