package parking

import api.model.FieldType
import k.q_2
import m.n_2
import m.o_2
import m.p_2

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
     * Field order matches selections and map, so adding a field means editing all three plus
     * fragmentDefinition.
     */
    fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
            writer.e(VehicleFragmentMapper.selections[0], typename)
            // selections[1] is cast to q_2.d, so the id entry built with FieldType.ID has to stay
            // at index 1 or the cast throws.
            writer.g(VehicleFragmentMapper.selections[1] as q_2.d, id)
            writer.e(VehicleFragmentMapper.selections[2], make)
            writer.e(VehicleFragmentMapper.selections[3], color)
            writer.e(VehicleFragmentMapper.selections[4], state)
            writer.e(VehicleFragmentMapper.selections[5], stateName)
            writer.e(VehicleFragmentMapper.selections[6], licensePlate)
            writer.e(VehicleFragmentMapper.selections[7], bodyType)
        }
    }

    /**
     * Printed under VehicleGqlFragment, the name used in fragmentDefinition, not under the Kotlin
     * class name.
     */
    override fun toString(): String =
        "VehicleGqlFragment(__typename=$typename, id=$id, make=$make, color=$color, state=$state" +
                ", state_name=$stateName, license_plate=$licensePlate, body_type=$bodyType)"

    companion object VehicleFragmentMapper {
        // Response fields, in the order they are read and written
        private val selections: Array<q_2> = arrayOf(
            q_2.g.i("__typename", "__typename", null, false, null),
            q_2.g.b("id", "id", null, false, FieldType.ID, null),
            q_2.g.i("make", "make", null, true, null),
            q_2.g.i("color", "color", null, true, null),
            q_2.g.i("state", "state", null, true, null),
            q_2.g.i("state_name", "state_name", null, true, null),
            q_2.g.i("license_plate", "license_plate", null, true, null),
            q_2.g.i("body_type", "body_type", null, true, null)
        )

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
         * Only __typename and id are required, and a null at either throws through !!. The six
         * descriptive fields map to null when absent.
         */
        fun map(reader: o_2): VehicleFragment = VehicleFragment(
            reader.h(selections[0])!!,
            reader.b<String>(selections[1] as q_2.d)!!,
            reader.h(selections[2]),
            reader.h(selections[3]),
            reader.h(selections[4]),
            reader.h(selections[5]),
            reader.h(selections[6]),
            reader.h(selections[7])
        )
    }
}
