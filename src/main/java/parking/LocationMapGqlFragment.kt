/*
 * Maps a Location response object between Apollo's ResponseReader/ResponseFieldMarshaller and
 * Kotlin data classes, covering the scalar fields, a nested photo with an optional thumbnail, and
 * two spread fragments. Reading goes through the companion invoke operators from outer to inner:
 * the location reader calls Photo's reader, which calls Thumbnail's, and Fragments then reads from
 * the same reader. Writing mirrors this through each marshaller(). Each class addresses its FIELDS
 * array by fixed index in both directions, so an entry's position must match its use in both
 * invoke and marshaller.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * map location info
 */
data class LocationMapGqlFragment(
  val __typename: String,
  val id: String,
  val address: String?,
  val friendly_name: String,
  val competitor: Boolean,
  val deleted_at: Any?,
  val latitude: Double?,
  val longitude: Double?,
  val market_id: Int,
  val overloaded: Boolean,
  val photo: Photo,
  val fragments: Fragments
) {
  /**
   * Writes indexes 0 through 10 in order, then passes the same writer to the Fragments marshaller,
   * so the spread fragments' fields land at this object's level rather than under a nested field.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // FIELDS is typed as plain ResponseField, so this cast is needed; it holds only while index 1
    // stays a forCustomType entry and throws ClassCastException otherwise.
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(FIELDS[2], address)
    writer.writeString(FIELDS[3], friendly_name)
    writer.writeBoolean(FIELDS[4], competitor)
    // deleted_at is nullable and typed only as Any, so the writer gets whatever value was read for
    // this custom type.
    writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, deleted_at)
    writer.writeDouble(FIELDS[6], latitude)
    writer.writeDouble(FIELDS[7], longitude)
    writer.writeInt(FIELDS[8], market_id)
    writer.writeBoolean(FIELDS[9], overloaded)
    writer.writeObject(FIELDS[10], photo.marshaller())
    fragments.marshaller().marshal(writer)
  }

  data class Photo(
    val __typename: String,
    val url: String?,
    val thumbnail: Thumbnail?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], url)
      // A missing thumbnail passes a null marshaller, which fits Photo.FIELDS[2] being declared
      // nullable.
      writer.writeObject(FIELDS[2], thumbnail?.marshaller())
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              null), ResponseField.forString("url", "url",
          null, true, null),
          ResponseField.forObject("thumbnail",
              "thumbnail", null, true, null))

      /**
       * Only __typename is asserted non-null; url and thumbnail stay null when absent.
       */
      operator fun invoke(reader: ResponseReader): Photo = reader.run {
        Photo(__typename = readString(FIELDS[0])!!, url = readString(FIELDS[1]),
            thumbnail = readObject<Thumbnail>(FIELDS[2]) { reader ->
              Thumbnail.invoke(reader)
            })
      }
    }
  }

  companion object {
    /**
     * Response fields of the fragment.
     */
    val FIELDS: Array<ResponseField>

    /**
     * Selects the same fields as FIELDS in the same order, plus the two spreads that Fragments
     * reads.
     */
    val QUERY_DOCUMENT: String =
        "fragment LocationMapGqlFragment on Location {\n" +
            "  __typename\n" +
            "  id\n" +
            "  address\n" +
            "  friendly_name\n" +
            "  competitor\n" +
            "  deleted_at\n" +
            "  latitude\n" +
            "  longitude\n" +
            "  market_id\n" +
            "  overloaded\n" +
            "  photo {\n" +
            "    __typename\n" +
            "    url\n" +
            "    thumbnail {\n" +
            "      __typename\n" +
            "      url\n" +
            "    }\n" +
            "  }\n" +
            "  ...OverlayPointFragment\n" +
            "  ...ColorThemeFragment\n" +
            "}"

    /**
     * Reads the fragment from a response.
     */
    operator fun invoke(reader: ResponseReader): LocationMapGqlFragment = reader.run {
      // Each !! turns a missing required field into a NullPointerException instead of a half-built
      // object; for example, a response lacking market_id fails here rather than defaulting to 0.
      LocationMapGqlFragment(__typename = readString(FIELDS[0])!!,
          id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
          address = readString(FIELDS[2]), friendly_name = readString(FIELDS[3])!!,
          competitor = readBoolean(FIELDS[4])!!,
          deleted_at = readCustomType<Any>(FIELDS[5] as ResponseField.CustomTypeField),
          latitude = readDouble(FIELDS[6]), longitude = readDouble(FIELDS[7]),
          market_id = readInt(FIELDS[8])!!, overloaded = readBoolean(FIELDS[9])!!,
          photo = readObject<Photo>(FIELDS[10]) { reader ->
            Photo.invoke(reader)
          }!!, fragments = Fragments.invoke(reader))
    }

    /**
     * Runs when the companion is initialized, before invoke or any marshaller can read FIELDS; the
     * nullable flag is true only for address, deleted_at, latitude and longitude, matching the
     * nullable properties.
     */
    init {
      FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forCustomType("id",
          "id", null, false, FieldType.ID, null),
          ResponseField.forString("address",
              "address", null, true, null),
          ResponseField.forString("friendly_name",
              "friendly_name", null, false, null),
          ResponseField.forBoolean("competitor", "competitor",
              null, false, null), ResponseField.forCustomType("deleted_at",
              "deleted_at", null, true, FieldType.ISO8601DATETIME, null),
          ResponseField.forDouble("latitude",
              "latitude", null, true, null),
          ResponseField.forDouble("longitude",
              "longitude", null, true, null),
          ResponseField.forInt("market_id",
              "market_id", null, false, null),
          ResponseField.forBoolean("overloaded", "overloaded",
              null, false, null), ResponseField.forObject("photo", "photo",
              null, false, null),
          ResponseField.forString("__typename", "__typename",
              null, false, null))
    }
  }

  data class Thumbnail(
    val __typename: String,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], url)
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
              null, false, null), ResponseField.forString("url",
          "url", null, true, null))

      operator fun invoke(reader: ResponseReader): Thumbnail = reader.run {
        // url is left null when the response omits it.
        Thumbnail(__typename = readString(FIELDS[0])!!, url = readString(FIELDS[1]))
      }
    }
  }

  data class Fragments(
    val overlayPointFragment: OverlayPointFragment,
    val colorThemeFragment: ColorThemeFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(overlayPointFragment.marshaller())
      writer.writeFragment(colorThemeFragment.marshaller())
    }

    companion object {
      /**
       * Both entries are named __typename; index 0 serves OverlayPointFragment and index 1 serves
       * ColorThemeFragment in invoke.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              null), ResponseField.forFragment("__typename", "__typename",
          null))

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        // Each result is asserted non-null, so a null from either mapping throws rather than
        // leaving a fragment unset.
        Fragments(overlayPointFragment = readFragment<OverlayPointFragment>(FIELDS[0]) {
          reader ->
          OverlayPointFragment.map(reader)
        }!!, colorThemeFragment = readFragment<ColorThemeFragment>(FIELDS[1]) { reader ->
          ColorThemeFragment.map(reader)
        }!!)
      }
    }
  }
}
