/*
 * Maps a Location result with a nested photo and an optional thumbnail to and from Kotlin values
 * using Apollo's ResponseReader and ResponseFieldMarshaller. Each level (the outer fragment,
 * Photo2 and Thumbnail) has its own companion fields array, and that level's invoke and marshaller
 * address properties by index into it. Reading descends: the outer invoke reads photo as an object
 * and hands the nested reader to Photo2's invoke, which does the same for Thumbnail. Writing
 * descends the same way through the nested marshallers.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.model.FieldType

data class LocationNearbyFragment(
    val typename: String,
    val id: String,
    val address: String?,
    val distance: Double?,
    val friendlyName: String,
    val latitude: Double?,
    val longitude: Double?,
    val marketId: Int,
    val photo: Photo2
){
    /**
     * Writes the flat properties first, then the photo object through Photo2's own marshaller.
     * marketId at fields[7] is a plain Int because market_id is declared non-null.
     */
    fun marshaller() = ResponseFieldMarshaller { writerX ->
        writerX.writeString(fields[0], typename)
        writerX.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writerX.writeString(fields[2], address)
        writerX.writeDouble(fields[3], distance)
        writerX.writeString(fields[4], friendlyName)
        writerX.writeDouble(fields[5], latitude)
        writerX.writeDouble(fields[6], longitude)
        writerX.writeInt(fields[7], marketId)
        // photo has a non-null type here, so the nested object is always written; Photo2's
        // marshaller decides how thumbnail is written.
        writerX.writeObject(fields[8], photo.marshaller())

    }

    // Text form uses the GraphQL fragment and field names.
    override fun toString(): String =
        "LocationNearbyGqlFragment(__typename=$typename, id=$id, address=$address, distance=$distance" +
                ", friendly_name=$friendlyName, latitude=$latitude, longitude=$longitude, market_id=$marketId" +
                ", photo=$photo)"

    /**
     * Holds the photo selection. Only __typename is required; url and thumbnail may be null.
     */
    data class Photo2(
        val typename: String,
        val url: String?,
        val thumbnail: Thumbnail?
    ){
        fun marshaller() = ResponseFieldMarshaller { writerX ->
            writerX.writeString(fields[0], typename)
            writerX.writeString(fields[1], url)
            // When thumbnail is null, the safe call passes null instead of a marshaller, so no
            // nested writer runs for it.
            writerX.writeObject(fields[2], thumbnail?.marshaller())
        }

        override fun toString(): String = "Photo(__typename=$typename, url=$url, thumbnail=$thumbnail)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forObject("thumbnail", "thumbnail", null, true, null)
            )
            /**
             * readObject calls the lambda with a reader scoped to the nested thumbnail object and
             * returns null when that field is null, so a missing thumbnail never reaches
             * Thumbnail's invoke.
             */
            operator fun invoke(reader: ResponseReader): Photo2 {
                return reader.let{ reader ->
                    return@let Photo2(
                        reader.readString(fields[0])!!,
                        reader.readString(fields[1]),
                        reader.readObject(fields[2]) { reader ->  Thumbnail(reader)}
                    )
                }
            }
        }
    }



    data class Thumbnail(
        val typename: String,
        val url: String?
    ){
        fun marshaller() = ResponseFieldMarshaller { writerX ->
            writerX.writeString(fields[0], typename)
            writerX.writeString(fields[1], url)
        }

        override fun toString(): String = "Thumbnail(__typename=$typename, url=$url)"

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, true, null)
            )
            /**
             * This is the innermost reader: __typename must be present because of the !!, while
             * url may be null.
             */
            operator fun invoke(reader: ResponseReader): Thumbnail {
                return reader.let{ reader ->
                    return@let Thumbnail(
                        reader.readString(fields[0])!!,
                        reader.readString(fields[1])
                    )
                }
            }
        }
    }



    companion object {
        /**
         * GraphQL definition of the `LocationNearbyGqlFragment` fragment.
         */
        val FRAGMENT_DEFINITION = "fragment LocationNearbyGqlFragment on Location {\n" +
                "  __typename\n" +
                "  id\n" +
                "  address\n" +
                "  distance\n" +
                "  friendly_name\n" +
                "  latitude\n" +
                "  longitude\n" +
                "  market_id\n" +
                "  photo {\n" +
                "    __typename\n" +
                "    url\n" +
                "    thumbnail {\n" +
                "      __typename\n" +
                "      url\n" +
                "    }\n" +
                "  }\n" +
                "}"


        /**
         * photo is declared non-optional (fourth argument false), while its contents are described
         * by Photo2's own fields array. The indices 0 to 8 here are the ones marshaller and invoke
         * use.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false,
                FieldType.ID, null),
            ResponseField.forString("address", "address", null, true, null),
            ResponseField.forDouble("distance", "distance", null, true, null),
            ResponseField.forString("friendly_name", "friendly_name", null, false, null),
            ResponseField.forDouble("latitude", "latitude", null, true, null),
            ResponseField.forDouble("longitude", "longitude", null, true, null),
            ResponseField.forInt("market_id", "market_id", null, false, null),
            ResponseField.forObject("photo", "photo", null, false, null)
        )
        /**
         * Unwraps __typename, id, friendly_name, market_id and photo with !!, so a null in any of
         * them throws. For example, a response with photo null fails here even if every scalar
         * field is present.
         */
        operator fun invoke(reader: ResponseReader): LocationNearbyFragment{
            return reader.let{ reader ->
                return@let LocationNearbyFragment(
                    reader.readString(fields[0])!!,
                    reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(fields[2]),
                    reader.readDouble(fields[3]),
                    reader.readString(fields[4])!!,
                    reader.readDouble(fields[5]),
                    reader.readDouble(fields[6]),
                    reader.readInt(fields[7])!!,
                    reader.readObject(fields[8]) { reader ->  Photo2(reader)}!!
                )
            }
        }
    }
}
