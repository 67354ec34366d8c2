/*
 * Converts one GraphQL Location result, selected by the SearchLocationFragment query text, into
 * Kotlin values and writes those values back out. Each class keeps a private FIELDS array of
 * ResponseField descriptors. Its companion invoke reads those fields from a ResponseReader into
 * the constructor, and its toMarshaller writes the same fields in the same order. Photo and
 * Android handle the nested photo objects. Fragments holds the ColorThemeFragment spread, which is
 * read from and written to the same reader and writer as the parent, not a nested object.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.model.FieldType

/**
 * Each property is nullable exactly where its FIELDS descriptor is marked optional (the fourth
 * argument is true), so address, city, longitude, latitude, state and zip may be absent.
 */
data class SearchLocationFragment(
  val __typename: String,
  val id: String,
  val address: String?,
  val city: String?,
  val competitor: Boolean,
  val dead_rate: Boolean,
  val demo: Boolean,
  val friendly_name: String,
  val longitude: Double?,
  val latitude: Double?,
  val market_id: Int,
  val photo: Photo,
  val state: String?,
  val zip: String?,
  val fragments: Fragments
) {
    fun toMarshaller(): ResponseFieldMarshaller {
        // The returned marshaller captures this instance and reads its properties only when
        // marshal is called, writing them in FIELDS index order.
        return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this.__typename)
            // id is declared with the custom scalar FieldType.ID, so it goes through the
            // custom-type writer even though it is held as a String.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.id)
            writer.writeString(FIELDS[2], this.address)
            writer.writeString(FIELDS[3], this.city)
            writer.writeBoolean(FIELDS[4], this.competitor)
            writer.writeBoolean(FIELDS[5], this.dead_rate)
            writer.writeBoolean(FIELDS[6], this.demo)
            writer.writeString(FIELDS[7], this.friendly_name)
            writer.writeDouble(FIELDS[8], this.longitude)
            writer.writeDouble(FIELDS[9], this.latitude)
            writer.writeInt(FIELDS[10], this.market_id)
            // photo is non-null, so a nested object is always written here; its own marshaller
            // writes url and android beneath it.
            writer.writeObject(FIELDS[11], this.photo.toMarshaller())
            writer.writeString(FIELDS[12], this.state)
            writer.writeString(FIELDS[13], this.zip)
            // The fragment is marshalled straight into this writer, so ColorThemeFragment's fields
            // sit beside the fields above rather than under a separate key.
            this.fragments.toMarshaller().marshal(writer)
        }
    }

    companion object {
        /**
         * The query text for this fragment; the ...ColorThemeFragment spread at its end
         * corresponds to the Fragments property.
         */
        val FRAGMENT_TEXT = "fragment SearchLocationFragment on Location {\n  __typename\n  id\n  address\n  city\n  competitor\n  dead_rate\n  demo\n  friendly_name\n  longitude\n  latitude\n  market_id\n  photo {\n    __typename\n    url\n    android {\n      __typename\n      url\n    }\n  }\n  state\n  zip\n  ...ColorThemeFragment\n}"

        /**
         * Both invoke and toMarshaller refer to these descriptors by index, so reordering or
         * inserting an entry means changing both in step.
         */
        private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
                ResponseField.forString("address", "address", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forBoolean("competitor", "competitor", null, false, null),
                ResponseField.forBoolean("dead_rate", "dead_rate", null, false, null),
                ResponseField.forBoolean("demo", "demo", null, false, null),
                ResponseField.forString("friendly_name", "friendly_name", null, false, null),
                ResponseField.forDouble("longitude", "longitude", null, true, null),
                ResponseField.forDouble("latitude", "latitude", null, true, null),
                ResponseField.forInt("market_id", "market_id", null, false, null),
                ResponseField.forObject("photo", "photo", null, false, null),
                ResponseField.forString("state", "state", null, true, null),
                ResponseField.forString("zip", "zip", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

        operator fun invoke(reader: ResponseReader): SearchLocationFragment {
            // Arguments are positional and follow the constructor order. Each !! throws
            // NullPointerException if the response lacks a non-optional field, for example a null
            // competitor.
            return SearchLocationFragment(reader.readString(FIELDS[0])!!, reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readString(FIELDS[2]),
                    reader.readString(FIELDS[3]), reader.readBoolean(FIELDS[4])!!, reader.readBoolean(FIELDS[5])!!,
                    reader.readBoolean(FIELDS[6])!!, reader.readString(FIELDS[7])!!, reader.readDouble(FIELDS[8]), reader.readDouble(FIELDS[9]), reader.readInt(FIELDS[10])!!, reader.readObject<Photo>(FIELDS[11]) { reader -> Photo.invoke(reader) }!!, reader.readString(FIELDS[12]), reader.readString(FIELDS[13]), Fragments.invoke(reader))
        }
    }

    data class Android(
        val __typename: String,
        val url: String?
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeString(FIELDS[1], this.url)
            }
        }

        companion object {
            /**
             * Index 0 is the required __typename, and index 1 is the optional url.
             */
            private val FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("url", "url", null, true, null))

            operator fun invoke(reader: ResponseReader): Android {
                // A missing url becomes null, but a missing __typename throws.
                return Android(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]))
            }
        }
    }

    data class Fragments(
        val colorThemeFragment: ColorThemeFragment
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeFragment(this.colorThemeFragment.marshaller()) }
        }

        companion object {
            /**
             * This single fragment descriptor is handed to readFragment, which maps
             * ColorThemeFragment from the parent's reader.
             */
            private val FIELDS = arrayOf<ResponseField>(ResponseField.forFragment("__typename", "__typename", null))

            operator fun invoke(reader: ResponseReader): Fragments {
                // The !! makes a null result from readFragment fail with NullPointerException
                // instead of producing an empty Fragments.
                return Fragments(reader.readFragment<ColorThemeFragment>(FIELDS[0]) { reader -> ColorThemeFragment.map(reader) }!!)
            }
        }
    }

    data class Photo(
        val __typename: String,
        val url: String?,
        val android: Android?
    ) {
        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], this.__typename)
                writer.writeString(FIELDS[1], this.url)
                // When android is null, a null object is written for that key instead of a nested
                // marshaller.
                writer.writeObject(FIELDS[2], if (this.android != null) this.android!!.toMarshaller() else null)
            }
        }

        companion object {
            private val FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("url", "url", null, true, null), ResponseField.forObject("android", "android", null, true, null))

            operator fun invoke(reader: ResponseReader): Photo {
                // android has no !!, so an absent nested object yields a Photo whose android is
                // null.
                return Photo(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readObject<Android>(FIELDS[2]) { reader -> Android.invoke(reader) })
            }
        }
    }
}
