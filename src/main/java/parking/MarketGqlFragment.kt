/*
 * Holds one market record read from a GraphQL response and can write it back out. The companion
 * map functions build each instance by reading fields from a ResponseReader. map descends into
 * Photo2 and then Medium for the nested photo object. marshaller writes the same values to a
 * ResponseWriter in the same order. Each class keeps its own private FIELDS array, and every index
 * used in map or marshal must point at the matching entry, so the arrays, readers and writers have
 * to change together.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import api.model.FieldType

/**
 * A market as read through the MarketGqlFragment GraphQL fragment.
 */
class MarketGqlFragment(
  val typename: String,
  val id: String,
  /**
   * Default map zoom level for Android devices
   */
  val androidMapZoom: Int,
  /**
   * Default starting view in the application
   */
  val defaultHomeScreen: String,
  /**
   * Latitude of the market
   */
  val latitude: Double?,
  /**
   * Longitude of the market
   */
  val longitude: Double?,
  val name: String?,
  val photo: Photo2,
  /**
   * State of the market
   */
  val state: String,
  /**
   * Timezone name of the market
   */
  val tzinfoName: String?
) {
  /**
   * Returns a marshaller that writes each property under the FIELDS entry at the same index that
   * map reads it from.
   */
  fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(FIELDS[0], typename)
      // The cast is needed because FIELDS is typed as plain ResponseField; it only succeeds while
      // index 1 stays the forCustomType entry.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeInt(FIELDS[2], androidMapZoom)
      writer.writeString(FIELDS[3], defaultHomeScreen)
      writer.writeDouble(FIELDS[4], latitude)
      writer.writeDouble(FIELDS[5], longitude)
      writer.writeString(FIELDS[6], name)
      // The nested photo is written through its own marshaller, so its sub-fields use Photo2's
      // FIELDS rather than this class's.
      writer.writeObject(FIELDS[7], photo.marshaller())
      writer.writeString(FIELDS[8], state)
      writer.writeString(FIELDS[9], tzinfoName)
    }
  }

  override fun toString(): String =
      "MarketGqlFragment(__typename=${this.typename}, id=${this.id}, android_map_zoom=${this.androidMapZoom}, default_home_screen=${this.defaultHomeScreen}, latitude=${this.latitude}, longitude=${this.longitude}, name=${this.name}, photo=${this.photo}, state=${this.state}, tzinfo_name=${this.tzinfoName})"

  /**
   * Compares every property, including the nested photo, which keeps equality consistent with
   * hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarketGqlFragment) return false
    if(typename != other.typename) return false
    if(id != other.id) return false
    if(androidMapZoom != other.androidMapZoom) return false
    if(defaultHomeScreen != other.defaultHomeScreen) return false
    if(latitude != other.latitude) return false
    if(longitude != other.longitude) return false
    if(name != other.name) return false
    if(photo != other.photo) return false
    if(state != other.state) return false
    if(tzinfoName != other.tzinfoName) return false
    return true
  }

  /**
   * Folds each property hash in with a factor of 31, with Int overflow simply wrapping; for
   * example, typename hash 1 and id hash 2 give 1 * 31 + 2 = 33 before androidMapZoom is added.
   */
  override fun hashCode(): Int {
    var h = typename.hashCode()
    h = h * 31 + id.hashCode()
    h = h * 31 + androidMapZoom
    h = h * 31 + defaultHomeScreen.hashCode()
    // A null value contributes 0, so a null latitude and a latitude whose hash is 0 mix in the
    // same way.
    h = h * 31 + (latitude?.hashCode() ?: 0)
    h = h * 31 + (longitude?.hashCode() ?: 0)
    h = h * 31 + (name?.hashCode() ?: 0)
    h = h * 31 + photo.hashCode()
    h = h * 31 + state.hashCode()
    h = h * 31 + (tzinfoName?.hashCode() ?: 0)
    return h
  }

  /**
   * Nested photo object; its url and medium may be absent, but its typename is required.
   */
  class Photo2(
    val typename: String,
    val url: String?,
    val medium: Medium?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], typename)
        writer.writeString(FIELDS[1], url)
        // When medium is null, no marshaller is made and null is passed to the writer for that
        // field.
        writer.writeObject(FIELDS[2], medium?.marshaller())
      }
    }

    /**
     * Prints as Photo rather than Photo2.
     */
    override fun toString(): String =
        "Photo(__typename=${this.typename}, url=${this.url}, medium=${this.medium})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Photo2) return false
      if(typename != other.typename) return false
      if(url != other.url) return false
      if(medium != other.medium) return false
      return true
    }

    override fun hashCode(): Int {
      var h = typename.hashCode()
      h = h * 31 + (url?.hashCode() ?: 0)
      h = h * 31 + (medium?.hashCode() ?: 0)
      return h
    }

    companion object {
      /**
       * The fourth argument to each factory marks the field optional; only __typename is required
       * here, which matches the non-null typename property.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("url", "url", null, true,
          null), ResponseField.forObject("medium", "medium", null, true, null))

      /**
       * The required typename is read with !!, so a missing value throws NullPointerException,
       * while url and medium may come back null.
       */
      fun map(reader: ResponseReader): Photo2 {
        val typename = reader.readString(FIELDS[0])!!
        // The lambda's reader shadows the outer one and is scoped to the medium sub-object that
        // Medium.map reads.
        return Photo2(typename, reader.readString(FIELDS[1]), reader.readObject<Medium>(FIELDS[2]) {
          reader ->
          Medium.map(reader)
        })
      }
    }
  }

  class Medium(
    val typename: String,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], typename)
        writer.writeString(FIELDS[1], url)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Medium) return false
      if(typename != other.typename) return false
      if(url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var h = typename.hashCode()
      h = h * 31 + (url?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String =
        "Medium(__typename=${this.typename}, url=${this.url})"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("url", "url", null, true,
          null))

      /**
       * Fails with NullPointerException on a missing __typename; url is passed through as read.
       */
      fun map(reader: ResponseReader): Medium {
        val typename = reader.readString(FIELDS[0])!!
        return Medium(typename, reader.readString(FIELDS[1]))
      }
    }
  }

  companion object {
    /**
     * Order defines the indexes used in marshal and map: __typename, id, zoom, home screen,
     * latitude, longitude, name, photo, state, tzinfo_name.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
        FieldType.ID, null), ResponseField.forInt("android_map_zoom", "android_map_zoom",
        null, false, null), ResponseField.forString("default_home_screen",
        "default_home_screen", null, false, null), ResponseField.forDouble("latitude",
        "latitude", null, true, null), ResponseField.forDouble("longitude", "longitude", null,
        true, null), ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("photo", "photo", null, false, null),
        ResponseField.forString("state", "state", null, false, null),
        ResponseField.forString("tzinfo_name", "tzinfo_name", null, true, null))

    /**
     * The selection lists the same fields as FIELDS, nesting photo and medium as Photo2 and Medium
     * read them.
     */
    private val FRAGMENT_DEFINITION: String =
        "fragment MarketGqlFragment on Market {\n  __typename\n  id\n  android_map_zoom\n  default_home_screen\n  latitude\n  longitude\n  name\n  photo {\n    __typename\n    url\n    medium {\n      __typename\n      url\n    }\n  }\n  state\n  tzinfo_name\n}"

    /**
     * Every field declared with optional set to false is read with !!, so a response missing any
     * of them throws NullPointerException instead of producing a partial object.
     */
    fun map(reader: ResponseReader): MarketGqlFragment {
      val typename = reader.readString(FIELDS[0])!!
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val androidMapZoom = reader.readInt(FIELDS[2])!!
      val defaultHomeScreen = reader.readString(FIELDS[3])!!
      val latitude = reader.readDouble(FIELDS[4])
      val longitude = reader.readDouble(FIELDS[5])
      val name = reader.readString(FIELDS[6])
      // photo is required, so an absent photo object fails here after Photo2.map would have read
      // it.
      val photo = reader.readObject<Photo2>(FIELDS[7]) { reader ->
        Photo2.map(reader)
      }!!
      val state = reader.readString(FIELDS[8])!!
      val tzinfoName = reader.readString(FIELDS[9])
      return MarketGqlFragment(typename, id, androidMapZoom, defaultHomeScreen,
          latitude, longitude, name,
          photo, state, tzinfoName)
    }
  }
}
