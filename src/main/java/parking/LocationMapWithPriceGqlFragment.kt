/*
 * Maps one GraphQL fragment on Location between Apollo's response reader and writer and Kotlin
 * data classes. The companion's invoke reads each field through a fixed ResponseField array, goes
 * down into Photo and then Thumbnail for nested objects, and reads the three spread fragments
 * through Fragments at the same reader level. marshaller takes the reverse path, writing the same
 * fields by the same indices, so each array must be changed together with its reader and its
 * writer. FRAGMENT_DEFINITION holds the query text that these fields mirror.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import api.model.FieldType

/**
 * Non-null properties match ResponseFields declared with optional set to false, and nullable ones
 * match optional fields. deleted_at is typed Any? so the parsed ISO8601DATETIME value keeps
 * whatever type the reader's custom-type handling yields.
 */
data class LocationMapWithPriceGqlFragment(
  val __typename: String,
  val id: String,
  val address: String?,
  val allow_rate_groups_for_parking: Boolean?,
  val friendly_name: String,
  val competitor: Boolean,
  val deleted_at: Any?,
  val latitude: Double?,
  val longitude: Double?,
  val market_id: Int,
  val overloaded: Boolean,
  val promo_code_prompt: String,
  val promo_code_purchase_required: Boolean,
  val photo: Photo,
  val fragments: Fragments
) {
  /**
   * Returns a new marshaller over this instance's values. Nothing is written until marshal is
   * called with a writer.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(LocationMapWithPriceGqlFragment.fields[0], __typename)
        // id is declared as a custom ID type, so its plain ResponseField must be cast to
        // CustomTypeField before writing; pointing this at the wrong index would fail the cast at
        // runtime.
        writer.writeCustom(LocationMapWithPriceGqlFragment.fields[1] as ResponseField.CustomTypeField, id)
        writer.writeString(LocationMapWithPriceGqlFragment.fields[2], address)
        writer.writeBoolean(LocationMapWithPriceGqlFragment.fields[3], allow_rate_groups_for_parking)
        writer.writeString(LocationMapWithPriceGqlFragment.fields[4], friendly_name)
        writer.writeBoolean(LocationMapWithPriceGqlFragment.fields[5], competitor)
        writer.writeCustom(LocationMapWithPriceGqlFragment.fields[6] as ResponseField.CustomTypeField, deleted_at)
        writer.writeDouble(LocationMapWithPriceGqlFragment.fields[7], latitude)
        writer.writeDouble(LocationMapWithPriceGqlFragment.fields[8], longitude)
        writer.writeInt(LocationMapWithPriceGqlFragment.fields[9], market_id)
        writer.writeBoolean(LocationMapWithPriceGqlFragment.fields[10], overloaded)
        writer.writeString(LocationMapWithPriceGqlFragment.fields[11], promo_code_prompt)
        writer.writeBoolean(LocationMapWithPriceGqlFragment.fields[12], promo_code_purchase_required)
        // photo is written as a nested object through its own marshaller, so its __typename, url
        // and thumbnail land under the photo key.
        writer.writeObject(LocationMapWithPriceGqlFragment.fields[13], photo.marshaller())
        // Spread fragments have no key of their own, so their fields are written straight into
        // this same writer after the location's own fields.
        fragments.marshaller().marshal(writer)
      }
    }
  }

  companion object {
    /**
     * Query text for the fragment. The spreads at its end are what Fragments reads and writes, and
     * the selections must stay in step with the fields array below.
     */
    private const val FRAGMENT_DEFINITION: String = "fragment LocationMapWithPriceGqlFragment on Location {\n" +
        "  __typename\n" +
        "  id\n" +
        "  address\n" +
        "  allow_rate_groups_for_parking\n" +
        "  friendly_name\n" +
        "  competitor\n" +
        "  deleted_at\n" +
        "  latitude\n" +
        "  longitude\n" +
        "  market_id\n" +
        "  overloaded\n" +
        "  promo_code_prompt\n" +
        "  promo_code_purchase_required\n" +
        "  photo {\n" +
        "    __typename\n" +
        "    url\n" +
        "    thumbnail {\n" +
        "      __typename\n" +
        "      url\n" +
        "    }\n" +
        "  }\n" +
        "  ...ParkingCostFragment\n" +
        "  ...OverlayPointFragment\n" +
        "  ...ColorThemeFragment\n" +
        "}"

    // Field order matches the indices used by the marshaller and the reader.
    private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
        ResponseField.forString("address", "address", null, true, null),
        ResponseField.forBoolean("allow_rate_groups_for_parking", "allow_rate_groups_for_parking", null, true, null),
        ResponseField.forString("friendly_name", "friendly_name", null, false, null),
        ResponseField.forBoolean("competitor", "competitor", null, false, null),
        ResponseField.forCustomType("deleted_at", "deleted_at", null, true, FieldType.ISO8601DATETIME, null),
        ResponseField.forDouble("latitude", "latitude", null, true, null),
        ResponseField.forDouble("longitude", "longitude", null, true, null),
        ResponseField.forInt("market_id", "market_id", null, false, null),
        ResponseField.forBoolean("overloaded", "overloaded", null, false, null),
        ResponseField.forString("promo_code_prompt", "promo_code_prompt", null, false, null),
        ResponseField.forBoolean("promo_code_purchase_required", "promo_code_purchase_required", null, false, null),
        ResponseField.forObject("photo", "photo", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Builds an instance from the reader by index. Each !! turns a missing or null value for a
     * non-optional field into a NullPointerException; for example, a response without
     * friendly_name fails here instead of yielding a half-built object. The optional ones
     * (address, allow_rate_groups_for_parking, deleted_at, latitude, longitude) pass null through.
     * Fragments is read last from the same reader because spread fields sit beside the location's
     * own fields.
     */
    operator fun invoke(reader: ResponseReader): LocationMapWithPriceGqlFragment {
      return LocationMapWithPriceGqlFragment(
          reader.readString(LocationMapWithPriceGqlFragment.fields[0])!!,
          reader.readCustomType<String>(LocationMapWithPriceGqlFragment.fields[1] as ResponseField.CustomTypeField)!!,
          reader.readString(LocationMapWithPriceGqlFragment.fields[2]),
          reader.readBoolean(LocationMapWithPriceGqlFragment.fields[3]),
          reader.readString(LocationMapWithPriceGqlFragment.fields[4])!!,
          reader.readBoolean(LocationMapWithPriceGqlFragment.fields[5])!!,
          reader.readCustomType<Any>(LocationMapWithPriceGqlFragment.fields[6] as ResponseField.CustomTypeField),
          reader.readDouble(LocationMapWithPriceGqlFragment.fields[7]),
          reader.readDouble(LocationMapWithPriceGqlFragment.fields[8]),
          reader.readInt(LocationMapWithPriceGqlFragment.fields[9])!!,
          reader.readBoolean(LocationMapWithPriceGqlFragment.fields[10])!!,
          reader.readString(LocationMapWithPriceGqlFragment.fields[11])!!,
          reader.readBoolean(LocationMapWithPriceGqlFragment.fields[12])!!,
          reader.readObject(LocationMapWithPriceGqlFragment.fields[13]) { reader ->
            Photo.invoke(reader)
          }!!,
          Fragments.invoke(reader)
      )
    }
  }

  /**
   * Nested photo object, in which url and thumbnail may be null but __typename may not.
   */
  data class Photo(
    val __typename: String,
    val url: String?,
    val thumbnail: Thumbnail?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(LocationMapWithPriceGqlFragment.Photo.fields[0], __typename)
          writer.writeString(LocationMapWithPriceGqlFragment.Photo.fields[1], url)
          // A null thumbnail passes a null marshaller to writeObject instead of calling into a
          // Thumbnail.
          writer.writeObject(LocationMapWithPriceGqlFragment.Photo.fields[2], thumbnail?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Photo's field descriptors, indexed the same way by its marshaller and invoke. Only
       * __typename is non-optional.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, true, null),
          ResponseField.forObject("thumbnail", "thumbnail", null, true, null)
      )

      /**
       * Reads photo's fields. thumbnail is parsed only when the reader provides an object for it,
       * and otherwise it stays null.
       */
      operator fun invoke(reader: ResponseReader): Photo {
        return Photo(
            reader.readString(LocationMapWithPriceGqlFragment.Photo.fields[0])!!,
            reader.readString(LocationMapWithPriceGqlFragment.Photo.fields[1]),
            reader.readObject(LocationMapWithPriceGqlFragment.Photo.fields[2]) { reader ->
              Thumbnail.invoke(reader)
            }
        )
      }
    }
  }

  /**
   * Innermost object under photo, holding only a type name and an optional url.
   */
  data class Thumbnail(
    val __typename: String,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(LocationMapWithPriceGqlFragment.Thumbnail.fields[0], __typename)
          writer.writeString(LocationMapWithPriceGqlFragment.Thumbnail.fields[1], url)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * Parses a thumbnail. A null __typename throws through !!, and a null url is kept.
       */
      operator fun invoke(reader: ResponseReader): Thumbnail {
        return Thumbnail(
            reader.readString(LocationMapWithPriceGqlFragment.Thumbnail.fields[0])!!,
            reader.readString(LocationMapWithPriceGqlFragment.Thumbnail.fields[1])
        )
      }
    }
  }

  /**
   * Holds the three fragments spread into the location selection, each of them required.
   */
  data class Fragments(
    val parkingCostFragment: ParkingCostFragment,
    val overlayPointFragment: OverlayPointFragment,
    val colorThemeFragment: ColorThemeFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The order of the three writes follows the spread order in FRAGMENT_DEFINITION.
          writer.writeFragment(parkingCostFragment.marshaller())
          writer.writeFragment(overlayPointFragment.marshaller())
          writer.writeFragment(colorThemeFragment.marshaller())
        }
      }
    }

    companion object {
      /**
       * Each entry is a fragment field keyed on __typename. The index picks which fragment's
       * parsing function receives it in invoke.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null),
          ResponseField.forFragment("__typename", "__typename", null),
          ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * Reads each spread fragment in turn with its own parsing function. A null result from
       * readFragment hits !! and throws, so all three must resolve for every location.
       */
      operator fun invoke(reader: ResponseReader): Fragments {
        return Fragments(
          reader.readFragment(fields[0]) { reader ->
            ParkingCostFragment.read(reader)
          }!!,
          reader.readFragment(fields[1]) { reader ->
            OverlayPointFragment.map(reader)
          }!!,
          reader.readFragment(fields[2]) { reader ->
            ColorThemeFragment.map(reader)
          }!!
        )
      }
    }
  }
}
