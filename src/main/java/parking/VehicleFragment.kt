/*
 * Reads a flat vehicle object from a GraphQL response into VehicleFragment and writes it back.
 * VehicleFragmentMapper.map and the marshaller both walk the one private selections array by
 * index, so the eight fields must be listed, read and written in the same order.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The constructor parameters follow selections indices 0 to 7, and map relies on this because it
 * passes each read value positionally.
 */
data class VehicleFragment(
    val typename: String,
    val id: String,
    val make: String?,
    val color: String?,
    val state: String?,
    val stateName: String?,
    val licensePlate: String?,
    val bodyType: String?
) {
    /**
     * Builds a new marshaller on each call; it writes all eight fields in selections order,
     * passing the nullable fields to writeString even when they are null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(VehicleFragmentMapper.selections[0], typename)
            // selections[1] is cast to ResponseField.CustomTypeField, so the id entry built with FieldType.ID has to stay
            // at index 1 or the cast throws.
            writer.writeCustom(VehicleFragmentMapper.selections[1] as ResponseField.CustomTypeField, id)
            writer.writeString(VehicleFragmentMapper.selections[2], make)
            writer.writeString(VehicleFragmentMapper.selections[3], color)
            writer.writeString(VehicleFragmentMapper.selections[4], state)
            writer.writeString(VehicleFragmentMapper.selections[5], stateName)
            writer.writeString(VehicleFragmentMapper.selections[6], licensePlate)
            writer.writeString(VehicleFragmentMapper.selections[7], bodyType)
        }
    }

    override fun toString(): String =
        "VehicleGqlFragment(__typename=$typename, id=$id, make=$make, color=$color, state=$state" +
                ", state_name=$stateName, license_plate=$licensePlate, body_type=$bodyType)"

    companion object VehicleFragmentMapper {
        // Response fields, in the order they are read and written
        private val selections: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
            ResponseField.forString("make", "make", null, true, null),
            ResponseField.forString("color", "color", null, true, null),
            ResponseField.forString("state", "state", null, true, null),
            ResponseField.forString("state_name", "state_name", null, true, null),
            ResponseField.forString("license_plate", "license_plate", null, true, null),
            ResponseField.forString("body_type", "body_type", null, true, null)
        )

        /**
         * Lists the same eight fields in the same order as selections, so the two must be changed
         * together.
         */
        private const val fragmentDefinition: String = "fragment VehicleGqlFragment on Vehicle {\n" +
                """  __typename
""" +
                """  id
""" +
                """  make
""" +
                """  color
""" +
                """  state
""" +
                """  state_name
""" +
                """  license_plate
""" +
                """  body_type
""" +
                "}"

        /**
         * Only __typename and id, the two selections with optional set to false, carry !!, so a
         * null from the reader for either throws NullPointerException. The other six may come back
         * null: for example, a vehicle without license_plate maps with licensePlate = null.
         */
        fun map(reader: ResponseReader): VehicleFragment = VehicleFragment(
            reader.readString(selections[0])!!,
            reader.readCustomType<String>(selections[1] as ResponseField.CustomTypeField)!!,
            reader.readString(selections[2]),
            reader.readString(selections[3]),
            reader.readString(selections[4]),
            reader.readString(selections[5]),
            reader.readString(selections[6]),
            reader.readString(selections[7])
        )
    }
}
