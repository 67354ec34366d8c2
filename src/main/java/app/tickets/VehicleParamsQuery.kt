package app.tickets

class VehicleParamsQuery: k.o_2<VehicleParamsQuery.Data, VehicleParamsQuery.Data, k.m_2.c_2> {

        /**
         * A new mapper is created on every call. It holds no state, so sharing one would behave
         * the same.
         */
        override fun a(): m.m_2<Data> {
            return ParamsDataMapper()
        }

        override fun b(): String = QUERY_DOCUMENT

        override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: k.s_2): rd.h_2 = m.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

        override fun e(): String = "4d697dbc5d8b635ba32688fa62ef55fe8e8fb0e54fda2693199cfbe9d48a8a1d"

        override fun f(): k.m_2.c_2 = k.m_2.b_4

        /**
         * The parsed data is returned unchanged, which is why Data is used for both type
         * arguments.
         */
        override fun c(data: Data): Data  = data

        override fun name(): k.n_2 = OPERATION_NAME

    companion object {
        /**
         * The alias vehicleType is backed by the schema type VehicleBody, not a type named
         * VehicleType. Renaming either side without the matching entry in Data.FIELDS breaks the
         * lookup.
         */
        private val QUERY_DOCUMENT: String = m.k_2.a(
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

        private val OPERATION_NAME: k.n_2 = object : k.n_2 {
            override fun name(): String {
                // This must stay identical to the name after "query" in QUERY_DOCUMENT.
                return "AndroidGetVehicleParamsV1"
            }
        }

    }

        /**
         * EnumValue, EnumValue1 and EnumValue2 have the same shape, one for each of the three
         * selections. A change to the enumValues selection has to be applied to all three classes
         * and their FIELDS.
         */
        data class EnumValue(val __typename: String, val description: String?) {

                fun marshaller(): m.n_2 {
                    return object : m.n_2 {
                        override fun a(writer: m.p_2) {
                            // Fields are written in FIELDS order, the same order map reads them.
                            writer.e(FIELDS[0], __typename)
                            writer.e(FIELDS[1], description)
                        }
                    }
                }

            companion object {
                private val FIELDS = arrayOf(
                    k.q_2.i("__typename", "__typename", null, false, null),
                    k.q_2.i("description", "description", null, true, null)
                )

                fun map(reader: m.o_2): EnumValue {
                    // __typename is flagged false in FIELDS and forced with !!, so a response
                    // without it throws NullPointerException. description is flagged true and may
                    // be null.
                    val __typename = reader.h(FIELDS[0])!!
                    val description = reader.h(FIELDS[1])

                    return EnumValue(
                        __typename,
                        description
                    )
                }
            }
        }
        data class VehicleColor(val __typename: String, val enumValues: List<EnumValue>?) {

                fun marshaller(): m.n_2 {
                    return object : m.n_2 {
                        override fun a(writer: m.p_2) {
                            writer.e(FIELDS[0], __typename)
                            // For a null list the lambda writes no items. Otherwise each item is
                            // written through its own marshaller, in list order.
                            writer.h(FIELDS[1], enumValues,
                                { list, listItemWriter ->
                                    if (list != null) {
                                        for (item in list) {
                                            listItemWriter.b(item.marshaller())
                                        }
                                    }
                                })
                        }
                    }
                }


                companion object {
                    private val FIELDS = arrayOf(
                        k.q_2.i("__typename", "__typename", null, false, null),
                        k.q_2.g("enumValues", "enumValues", null, true, null)
                    )

                    fun map(reader: m.o_2): VehicleColor {
                        val __typename = reader.h(FIELDS[0])!!
                        // A null enumValues list stays null. A null element inside a present list
                        // makes it!! throw NullPointerException, so the result never holds null
                        // items.
                        return VehicleColor(
                            __typename,
                            reader.d(
                                FIELDS[1]
                            ) { listItemReader ->
                                listItemReader.a { reader -> EnumValue.map(reader) }
                            }?.map { it!! }
                        )
                    }
                }
            }

        data class EnumValue1(
            val __typename: String,
            val description: String?
        ) {
                fun marshaller(): m.n_2 {
                    return object : m.n_2 {
                        override fun a(writer: m.p_2) {
                            writer.e(FIELDS[0], __typename)
                            writer.e(FIELDS[1], description)
                        }
                    }
                }


            companion object {
                        private val FIELDS = arrayOf(
                            k.q_2.i("__typename", "__typename", null, false, null),
                            k.q_2.i("description", "description", null, true, null)
                        )

                        fun map(reader: m.o_2): EnumValue1 {
                            return EnumValue1(
                                reader.h(FIELDS[0])!!,
                                reader.h(FIELDS[1])
                            )
                        }
                    }
            }
    data class VehicleMake(
        val __typename: String,
        val enumValues: List<EnumValue1>?
    ) {
                fun marshaller(): m.n_2 {
                    return object : m.n_2 {
                        override fun a(writer: m.p_2) {
                            writer.e(FIELDS[0], __typename)
                            writer.h(FIELDS[1], enumValues) { list, listItemWriter ->
                                if (list != null) {
                                    for (item in list) {
                                        listItemWriter.b(item.marshaller())
                                    }
                                }
                            }
                        }
                    }
                }
                companion object {
                        private val FIELDS = arrayOf(
                            k.q_2.i("__typename", "__typename", null, false, null),
                            k.q_2.g("enumValues", "enumValues", null, true, null)
                        )

                        fun map(reader: m.o_2): VehicleMake {
                            return VehicleMake(
                                reader.h(FIELDS[0])!!,
                                reader.d(FIELDS[1]) { listItemReader ->
                                    listItemReader.a { reader -> EnumValue1.map(reader) }
                                }?.map { it!! }
                            )
                        }
                    }
      }

        data class EnumValue2(val __typename: String, val description: String?) {
                fun marshaller(): m.n_2 {
                    return object : m.n_2 {
                        override fun a(writer: m.p_2) {
                            writer.e(FIELDS[0], __typename)
                            writer.e(FIELDS[1], description)
                        }
                    }
                }

                companion object {
                        private val FIELDS = arrayOf(
                            k.q_2.i("__typename", "__typename", null, false, null),
                            k.q_2.i("description", "description", null, true, null)
                        )

                        fun map(reader: m.o_2): EnumValue2 {
                            return EnumValue2(
                                reader.h(FIELDS[0])!!,
                                reader.h(FIELDS[1])
                            )
                        }
                    }
                }
        data class VehicleType(
            val __typename: String,
            val enumValues: List<EnumValue2>?
        ) {
                fun marshaller(): m.n_2 {
                    return object : m.n_2 {
                        override fun a(writer: m.p_2) {
                            writer.e(FIELDS[0], __typename)
                            writer.h(FIELDS[1], enumValues) { list, listItemWriter ->
                                if (list != null) {
                                    for (item in list) {
                                        listItemWriter.b(item.marshaller())
                                    }
                                }
                            }
                        }
                    }
                }

                companion object {
                        private val FIELDS = arrayOf(
                            k.q_2.i("__typename", "__typename", null, false, null),
                            k.q_2.g("enumValues", "enumValues", null, true, null)
                        )

                        fun map(reader: m.o_2): VehicleType {
                            return VehicleType(
                                reader.h(FIELDS[0])!!,
                                reader.d(FIELDS[1]) { listItemReader ->
                                    listItemReader.a { reader -> EnumValue2.map(reader) }
                                }?.map { it!! }
                            )
                        }
                    }
                }

    /**
     * All three properties are nullable and flagged true in FIELDS, so each introspected type can
     * be absent on its own.
     */
    data class Data(val vehicleColor: VehicleColor?, val vehicleMake: VehicleMake?,
                                                val vehicleType: VehicleType?
    ): k.m_2.b_2 {

            override fun a(): m.n_2 {
                return object : m.n_2 {
                    override fun a(writer: m.p_2) {
                        // A null property passes a null marshaller for that field instead of
                        // skipping the field.
                        writer.f(FIELDS[0], vehicleColor?.marshaller())
                        writer.f(FIELDS[1], vehicleMake?.marshaller())
                        writer.f(FIELDS[2], vehicleType?.marshaller())
                    }
                }
            }

      companion object {
            /**
             * Each entry's first argument is the response key and matches an alias in
             * QUERY_DOCUMENT, and the map holds that alias's name argument. This order is the
             * order a() writes and map() reads, so indexes 0, 1 and 2 must stay vehicleColor,
             * vehicleMake and vehicleType.
             */
            private val FIELDS = arrayOf(
                k.q_2.h(
                    "vehicleColor",
                    "__type",
                    mapOf("name" to "VehicleColor"),
                    true,
                    null
                ),
                k.q_2.h(
                    "vehicleMake",
                    "__type",
                    mapOf("name" to "VehicleMake"),
                    true,
                    null
                ),
                k.q_2.h(
                    "vehicleType",
                    "__type",
                    mapOf("name" to "VehicleBody"),
                    true,
                    null
                )
            )

            fun map(reader: m.o_2): Data {
                return Data(
                    reader.g(
                        FIELDS[0]
                    ) { reader -> VehicleColor.map(reader) },
                    reader.g(
                        FIELDS[1]
                    ){ reader -> VehicleMake.map(reader) },
                    reader.g(
                        FIELDS[2]
                    ){ reader -> VehicleType.map(reader) })
                    }
            }
        }

    /**
     * The whole result tree is built from the root through Data.map.
     */
    class ParamsDataMapper : m.m_2<VehicleParamsQuery.Data> {
        override fun a(responseReader: m.o_2): Data {
            return Data.map(responseReader)
        }
    }

    }
