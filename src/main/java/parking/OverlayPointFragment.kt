/*
 * Maps the overlay_points list of a GraphQL Location into a list of coordinate objects and writes
 * it back. map reads the list element by element and hands each object to Overlay_point.map.
 * marshaller writes the list through OverlayPointListWriter, which calls each point's own
 * marshaller. FIELDS entries are looked up by index, so their order must match map and marshaller.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class OverlayPointFragment(
  val __typename: String,
  val overlay_points: List<Overlay_point>
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // The list goes through OverlayPointListWriter, which writes each point as a nested object.
    writer.writeList(FIELDS[1], overlay_points, OverlayPointListWriter)
  }

  companion object {
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("overlay_points", "overlay_points", null, false, null)
    )

    val FRAGMENT_DEFINITION: String = """
    |fragment OverlayPointFragment on Location {
    |  __typename
    |  overlay_points {
    |    __typename
    |    id
    |    latitude
    |    longitude
    |  }
    |}
    """.trimMargin()

    fun map(reader: ResponseReader): OverlayPointFragment {
      val typename = reader.readString(FIELDS[0])!!
      // readList yields a list of nullable items; an empty list in the response gives an empty
      // list, and a null list throws at the !!.
      val overlayPoints = reader.readList<Overlay_point>(FIELDS[1]) { reader ->
        reader.readObject<Overlay_point> { reader ->
          Overlay_point.map(reader)
        }
      }!!
      // Any null element throws at it!!, so the fragment never holds a null point.
      return OverlayPointFragment(
          __typename = typename,
          overlay_points = overlayPoints.map { it!! }
      )
    }
  }

  data class Overlay_point(
    val __typename: String,
    val id: String,
    val latitude: Double,
    val longitude: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeDouble(FIELDS[2], latitude)
      writer.writeDouble(FIELDS[3], longitude)
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
          ResponseField.forDouble("latitude", "latitude", null, false, null),
          ResponseField.forDouble("longitude", "longitude", null, false, null)
      )

      fun map(reader: ResponseReader): Overlay_point {
        val typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        // Both coordinates are required Doubles: latitude 52.5 and longitude 13.4 pass through
        // unchanged, while a missing longitude throws.
        val latitude = reader.readDouble(FIELDS[2])!!
        val longitude = reader.readDouble(FIELDS[3])!!
        return Overlay_point(
            __typename = typename,
            id = id,
            latitude = latitude,
            longitude = longitude
        )
      }
    }
  }

  private object OverlayPointListWriter : Function2<List<Overlay_point>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
      list: List<Overlay_point>?,
      listItemWriter: ResponseWriter.ListItemWriter
    ) {
      // A null list writes no items; otherwise the points are written in list order, each through
      // its own marshaller.
      if (list != null) {
        for (listItem in list) {
          listItemWriter.writeObject(listItem.marshaller())
        }
      }
    }
  }
}
