package parking

import k.q_2
import m.n_2
import m.o_2
import m.p_2
import type.CustomType

/**
 * Typed copy of one Location as selected by FRAGMENT_DEFINITION. The order of the constructor
 * parameters equals the index order of fields.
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
  fun marshaller(): n_2 {
    return object : n_2 {
      override fun a(writer: p_2) {
        writer.e(LocationMapWithPriceGqlFragment.fields[0], __typename)
        writer.g(LocationMapWithPriceGqlFragment.fields[1] as q_2.d, id)
        writer.e(LocationMapWithPriceGqlFragment.fields[2], address)
        writer.c(LocationMapWithPriceGqlFragment.fields[3], allow_rate_groups_for_parking)
        writer.e(LocationMapWithPriceGqlFragment.fields[4], friendly_name)
        writer.c(LocationMapWithPriceGqlFragment.fields[5], competitor)
        // Like id, deleted_at has a custom scalar type (ISO8601DATETIME), so it must go through
        // the custom-field writer with the cast. The Any? value is passed as it stands.
        writer.g(LocationMapWithPriceGqlFragment.fields[6] as q_2.d, deleted_at)
        writer.d(LocationMapWithPriceGqlFragment.fields[7], latitude)
        writer.d(LocationMapWithPriceGqlFragment.fields[8], longitude)
        writer.i(LocationMapWithPriceGqlFragment.fields[9], market_id)
        writer.c(LocationMapWithPriceGqlFragment.fields[10], overloaded)
        writer.e(LocationMapWithPriceGqlFragment.fields[11], promo_code_prompt)
        writer.c(LocationMapWithPriceGqlFragment.fields[12], promo_code_purchase_required)
        writer.f(LocationMapWithPriceGqlFragment.fields[13], photo.marshaller())
        // The spreads share this object's fields, so they are written into the same writer after
        // the fragment's own fields rather than as a nested object.
        fragments.marshaller().a(writer)
      }
    }
  }

  companion object {
    /**
     * This is the selection this class mirrors. A field added here needs an entry at the same
     * index in fields, the constructor, the marshaller and the reader.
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
    private val fields: Array<q_2> = arrayOf(
        q_2.i("__typename", "__typename", null, false, null),
        q_2.b("id", "id", null, false, CustomType.ID, null),
        q_2.i("address", "address", null, true, null),
        q_2.a("allow_rate_groups_for_parking", "allow_rate_groups_for_parking", null, true, null),
        q_2.i("friendly_name", "friendly_name", null, false, null),
        q_2.a("competitor", "competitor", null, false, null),
        q_2.b("deleted_at", "deleted_at", null, true, CustomType.ISO8601DATETIME, null),
        q_2.c("latitude", "latitude", null, true, null),
        q_2.c("longitude", "longitude", null, true, null),
        q_2.f("market_id", "market_id", null, false, null),
        q_2.a("overloaded", "overloaded", null, false, null),
        q_2.i("promo_code_prompt", "promo_code_prompt", null, false, null),
        q_2.a("promo_code_purchase_required", "promo_code_purchase_required", null, false, null),
        q_2.h("photo", "photo", null, false, null),
        q_2.i("__typename", "__typename", null, false, null)
    )

    /**
     * Builds the fragment from one response object. Fragments.invoke gets the same reader because
     * the three spreads select fields of this same Location, not of a nested object.
     */
    operator fun invoke(reader: o_2): LocationMapWithPriceGqlFragment {
      // Values are read by index in constructor order. Each `!!` throws NullPointerException when
      // a field is absent or null. Only the entries whose boolean argument in fields is true,
      // which are the nullable properties, may come back null.
      return LocationMapWithPriceGqlFragment(
          reader.h(LocationMapWithPriceGqlFragment.fields[0])!!,
          reader.b<String>(LocationMapWithPriceGqlFragment.fields[1] as q_2.d)!!,
          reader.h(LocationMapWithPriceGqlFragment.fields[2]),
          reader.f(LocationMapWithPriceGqlFragment.fields[3]),
          reader.h(LocationMapWithPriceGqlFragment.fields[4])!!,
          reader.f(LocationMapWithPriceGqlFragment.fields[5])!!,
          reader.b<Any>(LocationMapWithPriceGqlFragment.fields[6] as q_2.d),
          reader.i(LocationMapWithPriceGqlFragment.fields[7]),
          reader.i(LocationMapWithPriceGqlFragment.fields[8]),
          reader.c(LocationMapWithPriceGqlFragment.fields[9])!!,
          reader.f(LocationMapWithPriceGqlFragment.fields[10])!!,
          reader.h(LocationMapWithPriceGqlFragment.fields[11])!!,
          reader.f(LocationMapWithPriceGqlFragment.fields[12])!!,
          reader.g(LocationMapWithPriceGqlFragment.fields[13]) { reader ->
            Photo.invoke(reader)
          }!!,
          Fragments.invoke(reader)
      )
    }
  }

  data class Photo(
    val __typename: String,
    val url: String?,
    val thumbnail: Thumbnail?
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun a(writer: p_2) {
          writer.e(LocationMapWithPriceGqlFragment.Photo.fields[0], __typename)
          writer.e(LocationMapWithPriceGqlFragment.Photo.fields[1], url)
          // A null thumbnail is written as a null object field, which its optional flag allows.
          writer.f(LocationMapWithPriceGqlFragment.Photo.fields[2], thumbnail?.marshaller())
        }
      }
    }

    companion object {
      private val fields: Array<q_2> = arrayOf(
          q_2.i("__typename", "__typename", null, false, null),
          q_2.i("url", "url", null, true, null),
          q_2.h("thumbnail", "thumbnail", null, true, null)
      )

      /**
       * url and thumbnail may be null, and only __typename is forced with `!!`.
       */
      operator fun invoke(reader: o_2): Photo {
        return Photo(
            reader.h(LocationMapWithPriceGqlFragment.Photo.fields[0])!!,
            reader.h(LocationMapWithPriceGqlFragment.Photo.fields[1]),
            reader.g(LocationMapWithPriceGqlFragment.Photo.fields[2]) { reader ->
              Thumbnail.invoke(reader)
            }
        )
      }
    }
  }

  data class Thumbnail(
    val __typename: String,
    val url: String?
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun a(writer: p_2) {
          writer.e(LocationMapWithPriceGqlFragment.Thumbnail.fields[0], __typename)
          writer.e(LocationMapWithPriceGqlFragment.Thumbnail.fields[1], url)
        }
      }
    }

    companion object {
      private val fields: Array<q_2> = arrayOf(
          q_2.i("__typename", "__typename", null, false, null),
          q_2.i("url", "url", null, true, null)
      )

      operator fun invoke(reader: o_2): Thumbnail {
        return Thumbnail(
            reader.h(LocationMapWithPriceGqlFragment.Thumbnail.fields[0])!!,
            reader.h(LocationMapWithPriceGqlFragment.Thumbnail.fields[1])
        )
      }
    }
  }

  data class Fragments(
    val parkingCostFragment: ParkingCostFragment,
    val overlayPointFragment: OverlayPointsFragment,
    val colorThemeFragment: ColorThemeFragment
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun a(writer: p_2) {
          // Each spread writes its own fields straight into the parent writer, in the order the
          // spreads appear in FRAGMENT_DEFINITION.
          writer.a(parkingCostFragment.marshaller())
          writer.a(overlayPointFragment.marshaller())
          writer.a(colorThemeFragment.marshaller())
        }
      }
    }

    companion object {
      /**
       * There is one __typename entry per spread, in the order of the constructor parameters. Each
       * one is passed to the read of the matching fragment.
       */
      private val fields: Array<q_2> = arrayOf(
          q_2.e("__typename", "__typename", null),
          q_2.e("__typename", "__typename", null),
          q_2.e("__typename", "__typename", null)
      )

      operator fun invoke(reader: o_2): Fragments {
        // All three spreads are required, and `!!` throws if any of them reads as null.
        return Fragments(
          reader.a(fields[0]) { reader ->
            ParkingCostFragment.invoke(reader)
          }!!,
          reader.a(fields[1]) { reader ->
            OverlayPointsFragment.invoke(reader)
          }!!,
          reader.a(fields[2]) { reader ->
            ColorThemeFragment.invoke(reader)
          }!!
        )
      }
    }
  }
}
