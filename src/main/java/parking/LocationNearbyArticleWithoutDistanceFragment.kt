/*
 * Uses the same read and write scheme as the Location fragment that carries distance, but for a
 * selection that leaves distance out. The fields array is shared by invoke and marshaller and
 * fixes the index of each property, so the three must change together.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.model.FieldType

data class LocationNearbyArticleWithoutDistanceFragment(
    val typename: String,
    val id: String,
    val address: String?,
    val friendlyName: String,
    val latitude: Double?,
    val longitude: Double?
){
    /**
     * With distance gone, every later index shifts down by one: friendly_name is fields[3] here
     * but fields[4] in the fragment that keeps distance. Code copied between the two needs its
     * indices rechecked.
     */
    fun marshaller() = ResponseFieldMarshaller { writerX ->
        writerX.writeString(fields[0], typename)
        writerX.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writerX.writeString(fields[2], address)
        writerX.writeString(fields[3], friendlyName)
        writerX.writeDouble(fields[4], latitude)
        writerX.writeDouble(fields[5], longitude)


    }

    // Text form uses the GraphQL fragment and field names.
    override fun toString(): String =
        "LocationNearbyArticleWithoutDistanceGqlFragment(__typename=$typename, id=$id, address=$address" +
                ", friendly_name=$friendlyName, latitude=$latitude, longitude=$longitude)"

    companion object {
        /**
         * GraphQL definition of the `LocationNearbyArticleWithoutDistanceGqlFragment` fragment.
         */
        val FRAGMENT_DEFINITION = "fragment LocationNearbyArticleWithoutDistanceGqlFragment on Location {\n" +
                "  __typename\n" +
                "  id\n" +
                "  address\n" +
                "  friendly_name\n" +
                "  latitude\n" +
                "  longitude\n" +
                "}"


        /**
         * Entries are looked up by position, not by name. The fourth argument is true for address,
         * latitude and longitude, matching their nullable Kotlin types.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false,
                FieldType.ID, null),
            ResponseField.forString("address", "address", null, true, null),
            ResponseField.forString("friendly_name", "friendly_name", null, false, null),
            ResponseField.forDouble("latitude", "latitude", null, true, null),
            ResponseField.forDouble("longitude", "longitude", null, true, null)
        )
        /**
         * The required fields (__typename, id and friendly_name) are unwrapped with !!, so a null
         * in the response throws instead of producing a value.
         */
        operator fun invoke(reader: ResponseReader): LocationNearbyArticleWithoutDistanceFragment{
            return reader.let{ reader ->
                return@let LocationNearbyArticleWithoutDistanceFragment(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(fields[2]),
                    reader.readString(fields[3])!!,
                    reader.readDouble(fields[4]),
                    reader.readDouble(fields[5])
                )
            }
        }
    }
}
