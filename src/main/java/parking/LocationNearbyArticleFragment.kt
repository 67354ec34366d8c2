/*
 * Maps one GraphQL Location result, selected by the text in FRAGMENT_DEFINITION, to and from a
 * Kotlin value through Apollo's ResponseReader and ResponseFieldMarshaller. The companion's fields
 * array is the shared schema for both directions. invoke reads each property from the slot at a
 * fixed index, and marshaller writes it back to the same slot, so the array and both methods must
 * keep one order. Nullable Kotlin properties line up with the fields whose fourth argument is
 * true.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.model.FieldType

data class LocationNearbyArticleFragment(
    val typename: String,
    val id: String,
    val address: String?,
    val distance: Double?,
    val friendlyName: String,
    val latitude: Double?,
    val longitude: Double?
){
    /**
     * Writes the properties in array order. For example, distance goes to fields[3], the forDouble
     * "distance" entry, so reordering either the array or these calls would pair values with the
     * wrong field names.
     */
    fun marshaller() = ResponseFieldMarshaller { writerX ->
            writerX.writeString(fields[0], typename)
            // The id is written through the custom-type path because fields[1] was built with
            // forCustomType and FieldType.ID. The cast would fail if that entry became a plain
            // string field.
            writerX.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            writerX.writeString(fields[2], address)
            writerX.writeDouble(fields[3], distance)
            writerX.writeString(fields[4], friendlyName)
            writerX.writeDouble(fields[5], latitude)
            writerX.writeDouble(fields[6], longitude)
        }

    // Text form uses the GraphQL fragment and field names.
    override fun toString(): String =
        "LocationNearbyArticleGqlFragment(__typename=$typename, id=$id, address=$address, distance=$distance" +
                ", friendly_name=$friendlyName, latitude=$latitude, longitude=$longitude)"

    companion object {
        /**
         * GraphQL definition of the `LocationNearbyArticleGqlFragment` fragment.
         */
        val FRAGMENT_DEFINITION = "fragment LocationNearbyArticleGqlFragment on Location {\n" +
                "  __typename\n" +
                "  id\n" +
                "  address\n" +
                "  distance\n" +
                "  friendly_name\n" +
                "  latitude\n" +
                "  longitude\n" +
                "}"


        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false,
                FieldType.ID, null),
            ResponseField.forString("address", "address", null, true, null),
            ResponseField.forDouble("distance", "distance", null, true, null),
            ResponseField.forString("friendly_name", "friendly_name", null, false, null),
            ResponseField.forDouble("latitude", "latitude", null, true, null),
            ResponseField.forDouble("longitude", "longitude", null, true, null)
        )
        /**
         * Builds the value from a reader. The !! on __typename, id and friendly_name throws a
         * NullPointerException if the response holds null there, while address, distance and the
         * coordinates simply stay null.
         */
        operator fun invoke(reader: ResponseReader): LocationNearbyArticleFragment{
            return reader.let{reader ->
                return@let LocationNearbyArticleFragment(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<String>(this.fields[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(this.fields[2]),
                    reader.readDouble(this.fields[3]),
                    reader.readString(this.fields[4])!!,
                    reader.readDouble(this.fields[5]),
                    reader.readDouble(this.fields[6])
                )
            }
        }
    }
}
