/*
 * Models one GraphQL Location fragment as an immutable Kotlin value and converts it to and from
 * Apollo's response reader and writer. The companion's map walks the positional FIELDS table with
 * a ResponseReader. It builds the nested Photo and Android values through their own map functions,
 * then fills the Fragments holder, which reads two spread fragments from the same reader.
 * marshaller walks the same table in the same order with a writer and hands nested objects and
 * fragments to their own marshallers. The index used for each property must match across map,
 * marshaller and FIELDS. Fields declared non-optional in FIELDS are forced with !!, so a null or
 * absent value for any of them throws NullPointerException during mapping.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A property has a nullable Kotlin type exactly when its FIELDS entry passes true as the optional
 * flag; the rest are required. fragments is not a named field: it is filled from the spread
 * OverlayPointFragment and ColorThemeFragment selections.
 */
data class LocationGqlFragment(
  val __typename: String,
  val id: String,
  val address: String?,
  val advertising_message: String?,
  val allow_rate_groups_for_parking: Boolean?,
  val allows_durations: Boolean,
  val allows_reservations: Boolean,
  val allow_start_stop_sessions: Boolean?,
  val competitor: Boolean,
  val dead_rate: Boolean,
  val demo: Boolean,
  val deleted_at: Any?,
  val edit_features_url: String?,
  val edit_rates_url: String?,
  val floor_names: List<String>,
  val friendly_name: String,
  val latitude: Double?,
  val license_plate_purchase_required: Boolean,
  val longitude: Double?,
  val market_id: Int,
  val message: String?,
  val message_multiply: Double,
  val pay_to_park_now_button_text: String,
  val photo: Photo,
  val promo_code_prompt: String,
  val promo_code_purchase_required: Boolean,
  val overloaded: Boolean,
  val occupancy_survey_type: String,
  val property_name: String?,
  val reservation_cancellation_policy_link: String?,
  val reservation_instructions: String?,
  val reservation_terms_of_purchase_link: String?,
  val section_features_count: Int,
  val not_section_features_count: Int,
  val session_terms_of_purchase_link: String?,
  val subscription_cancellation_policy_link: String?,
  val subscription_terms_of_purchase_link: String?,
  val update_vehicle_grace_period: Int?,
  val vehicle_information_hint: String,
  val fragments: Fragments
) {
  /**
   * Returns a callback rather than writing right away; nothing is emitted until the caller invokes
   * marshal on it with a writer.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // FIELDS[1] is built by forCustomType, so this cast holds; the ID scalar goes through the
        // custom-type path rather than writeString, matching readCustomType in map.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[2], address)
        writer.writeString(FIELDS[3], advertising_message)
        writer.writeBoolean(FIELDS[4], allow_rate_groups_for_parking)
        writer.writeBoolean(FIELDS[5], allows_durations)
        writer.writeBoolean(FIELDS[6], allows_reservations)
        writer.writeBoolean(FIELDS[7], allow_start_stop_sessions)
        writer.writeBoolean(FIELDS[8], competitor)
        writer.writeBoolean(FIELDS[9], dead_rate)
        writer.writeBoolean(FIELDS[10], demo)
        // Written through the ISO8601DATETIME custom type. Because the property is Any?, whatever
        // value map stored is passed back without a cast, and null is passed when the date is
        // absent.
        writer.writeCustom(FIELDS[11] as ResponseField.CustomTypeField, deleted_at)
        writer.writeString(FIELDS[12], edit_features_url)
        writer.writeString(FIELDS[13], edit_rates_url)
        // floor_names itself is non-null, so value?.forEach only guards the callback's nullable
        // parameter. Each name becomes one string item in list order, so ["B1", "B2"] writes two
        // items.
        writer.writeList(FIELDS[14], floor_names) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeString(FIELDS[15], friendly_name)
        writer.writeDouble(FIELDS[16], latitude)
        writer.writeBoolean(FIELDS[17], license_plate_purchase_required)
        writer.writeDouble(FIELDS[18], longitude)
        writer.writeInt(FIELDS[19], market_id)
        writer.writeString(FIELDS[20], message)
        writer.writeDouble(FIELDS[21], message_multiply)
        writer.writeString(FIELDS[22], pay_to_park_now_button_text)
        // Delegates to Photo's own marshaller, which writes __typename, url and the optional
        // android object inside the photo field.
        writer.writeObject(FIELDS[23], photo.marshaller())
        writer.writeString(FIELDS[24], promo_code_prompt)
        writer.writeBoolean(FIELDS[25], promo_code_purchase_required)
        writer.writeBoolean(FIELDS[26], overloaded)
        writer.writeString(FIELDS[27], occupancy_survey_type)
        writer.writeString(FIELDS[28], property_name)
        writer.writeString(FIELDS[29], reservation_cancellation_policy_link)
        writer.writeString(FIELDS[30], reservation_instructions)
        writer.writeString(FIELDS[31], reservation_terms_of_purchase_link)
        writer.writeInt(FIELDS[32], section_features_count)
        writer.writeInt(FIELDS[33], not_section_features_count)
        writer.writeString(FIELDS[34], session_terms_of_purchase_link)
        writer.writeString(FIELDS[35], subscription_cancellation_policy_link)
        writer.writeString(FIELDS[36], subscription_terms_of_purchase_link)
        // update_vehicle_grace_period is Int?, so writeInt receives null when the value was absent
        // at read time.
        writer.writeInt(FIELDS[37], update_vehicle_grace_period)
        writer.writeString(FIELDS[38], vehicle_information_hint)
        // Fragment data is written last into the same writer, not under a named field. This
        // mirrors map, which reads Fragments from the same reader after the 39 named properties at
        // indices 0 to 38.
        fragments.marshaller().marshal(writer)
      }
  }

  companion object {
    /**
     * Selection text for this fragment. The two spreads, OverlayPointFragment and
     * ColorThemeFragment, are what the Fragments holder reads, and the nested photo selection
     * matches the Photo and Android classes below.
     */
    private const val QUERY_DOCUMENT = "fragment LocationGqlFragment on Location {\n" +
      "  __typename\n" +
      "  id\n" +
      "  address\n" +
      "  advertising_message\n" +
      "  allow_rate_groups_for_parking\n" +
      "  allows_durations\n" +
      "  allows_reservations\n" +
      "  allow_start_stop_sessions\n" +
      "  competitor\n" +
      "  dead_rate\n" +
      "  demo\n" +
      "  deleted_at\n" +
      "  edit_features_url\n" +
      "  edit_rates_url\n" +
      "  floor_names\n" +
      "  friendly_name\n" +
      "  latitude\n" +
      "  license_plate_purchase_required\n" +
      "  longitude\n" +
      "  market_id\n" +
      "  message\n" +
      "  message_multiply\n" +
      "  ...OverlayPointFragment\n" +
      "  ...ColorThemeFragment\n" +
      "  pay_to_park_now_button_text\n" +
      "  photo {\n" +
      "    __typename\n" +
      "    url\n" +
      "    android {\n" +
      "      __typename\n" +
      "      url\n" +
      "    }\n" +
      "  }\n" +
      "  promo_code_prompt\n" +
      "  promo_code_purchase_required\n" +
      "  overloaded\n" +
      "  occupancy_survey_type\n" +
      "  property_name\n" +
      "  reservation_cancellation_policy_link\n" +
      "  reservation_instructions\n" +
      "  reservation_terms_of_purchase_link\n" +
      "  section_features_count\n" +
      "  not_section_features_count\n" +
      "  session_terms_of_purchase_link\n" +
      "  subscription_cancellation_policy_link\n" +
      "  subscription_terms_of_purchase_link\n" +
      "  update_vehicle_grace_period\n" +
      "  vehicle_information_hint\n" +
      "}"

    /**
     * Positional table shared by map and marshaller, so index n in both must name the same field.
     * Inserting an entry shifts every later index in both functions: market_id sits at 19, and an
     * insert before it moves it to 20. The fourth argument of each factory is the optional flag.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
      ResponseField.forString("address", "address", null, true, null),
      ResponseField.forString("advertising_message", "advertising_message", null, true, null),
      ResponseField.forBoolean("allow_rate_groups_for_parking", "allow_rate_groups_for_parking", null,
          true, null),
      ResponseField.forBoolean("allows_durations", "allows_durations", null, false, null),
      ResponseField.forBoolean("allows_reservations", "allows_reservations", null, false, null),
      ResponseField.forBoolean("allow_start_stop_sessions", "allow_start_stop_sessions", null, true, null),
      ResponseField.forBoolean("competitor", "competitor", null, false, null),
      ResponseField.forBoolean("dead_rate", "dead_rate", null, false, null),
      ResponseField.forBoolean("demo", "demo", null, false, null),
      ResponseField.forCustomType("deleted_at", "deleted_at", null, true, FieldType.ISO8601DATETIME,
          null),
      ResponseField.forString("edit_features_url", "edit_features_url", null, true, null),
      ResponseField.forString("edit_rates_url", "edit_rates_url", null, true, null),
      ResponseField.forList("floor_names", "floor_names", null, false, null),
      ResponseField.forString("friendly_name", "friendly_name", null, false, null),
      ResponseField.forDouble("latitude", "latitude", null, true, null),
      ResponseField.forBoolean("license_plate_purchase_required", "license_plate_purchase_required", null,
          false, null),
      ResponseField.forDouble("longitude", "longitude", null, true, null),
      ResponseField.forInt("market_id", "market_id", null, false, null),
      ResponseField.forString("message", "message", null, true, null),
      ResponseField.forDouble("message_multiply", "message_multiply", null, false, null),
      ResponseField.forString("pay_to_park_now_button_text", "pay_to_park_now_button_text", null, false,
          null),
      ResponseField.forObject("photo", "photo", null, false, null),
      ResponseField.forString("promo_code_prompt", "promo_code_prompt", null, false, null),
      ResponseField.forBoolean("promo_code_purchase_required", "promo_code_purchase_required", null, false,
          null),
      ResponseField.forBoolean("overloaded", "overloaded", null, false, null),
      ResponseField.forString("occupancy_survey_type", "occupancy_survey_type", null, false, null),
      ResponseField.forString("property_name", "property_name", null, true, null),
      ResponseField.forString("reservation_cancellation_policy_link",
          "reservation_cancellation_policy_link", null, true, null),
      ResponseField.forString("reservation_instructions", "reservation_instructions", null, true, null),
      ResponseField.forString("reservation_terms_of_purchase_link", "reservation_terms_of_purchase_link",
          null, true, null),
      ResponseField.forInt("section_features_count", "section_features_count", null, false, null),
      ResponseField.forInt("not_section_features_count", "not_section_features_count", null, false,
          null),
      ResponseField.forString("session_terms_of_purchase_link", "session_terms_of_purchase_link", null,
          true, null),
      ResponseField.forString("subscription_cancellation_policy_link",
          "subscription_cancellation_policy_link", null, true, null),
      ResponseField.forString("subscription_terms_of_purchase_link", "subscription_terms_of_purchase_link",
          null, true, null),
      ResponseField.forInt("update_vehicle_grace_period", "update_vehicle_grace_period", null, true,
          null),
      ResponseField.forString("vehicle_information_hint", "vehicle_information_hint", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Builds the fragment from a reader positioned on a Location object. Required values are
     * forced with !!, so a null or absent required field throws before any object is constructed.
     */
    fun map(reader: ResponseReader): LocationGqlFragment {
      // floor_names is forced twice: a null list fails, and so does any null element, so ["B1",
      // null] throws while ["B1", "B2"] is kept. photo is built by Photo.map from a nested reader,
      // and fragments come last from this same reader.
      return LocationGqlFragment(
        __typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        address = reader.readString(FIELDS[2]),
        advertising_message = reader.readString(FIELDS[3]),
        allow_rate_groups_for_parking = reader.readBoolean(FIELDS[4]),
        allows_durations = reader.readBoolean(FIELDS[5])!!,
        allows_reservations = reader.readBoolean(FIELDS[6])!!,
        allow_start_stop_sessions = reader.readBoolean(FIELDS[7]),
        competitor = reader.readBoolean(FIELDS[8])!!,
        dead_rate = reader.readBoolean(FIELDS[9])!!,
        demo = reader.readBoolean(FIELDS[10])!!,
        deleted_at = reader.readCustomType<Any>(FIELDS[11] as ResponseField.CustomTypeField),
        edit_features_url = reader.readString(FIELDS[12]),
        edit_rates_url = reader.readString(FIELDS[13]),
        floor_names = reader.readList<String>(FIELDS[14]) { it.readString() }!!.map { it!! },
        friendly_name = reader.readString(FIELDS[15])!!,
        latitude = reader.readDouble(FIELDS[16]),
        license_plate_purchase_required = reader.readBoolean(FIELDS[17])!!,
        longitude = reader.readDouble(FIELDS[18]),
        market_id = reader.readInt(FIELDS[19])!!,
        message = reader.readString(FIELDS[20]),
        message_multiply = reader.readDouble(FIELDS[21])!!,
        pay_to_park_now_button_text = reader.readString(FIELDS[22])!!,
        photo = reader.readObject(FIELDS[23]) { Photo.map(it) }!!,
        promo_code_prompt = reader.readString(FIELDS[24])!!,
        promo_code_purchase_required = reader.readBoolean(FIELDS[25])!!,
        overloaded = reader.readBoolean(FIELDS[26])!!,
        occupancy_survey_type = reader.readString(FIELDS[27])!!,
        property_name = reader.readString(FIELDS[28]),
        reservation_cancellation_policy_link = reader.readString(FIELDS[29]),
        reservation_instructions = reader.readString(FIELDS[30]),
        reservation_terms_of_purchase_link = reader.readString(FIELDS[31]),
        section_features_count = reader.readInt(FIELDS[32])!!,
        not_section_features_count = reader.readInt(FIELDS[33])!!,
        session_terms_of_purchase_link = reader.readString(FIELDS[34]),
        subscription_cancellation_policy_link = reader.readString(FIELDS[35]),
        subscription_terms_of_purchase_link = reader.readString(FIELDS[36]),
        update_vehicle_grace_period = reader.readInt(FIELDS[37]),
        vehicle_information_hint = reader.readString(FIELDS[38])!!,
        fragments = Fragments.map(reader)
      )
    }
  }

  /**
   * Nested photo selection. Only __typename is required; url and android may be null.
   */
  data class Photo(
    val __typename: String,
    val url: String?,
    val android: Android?
  ) {
    /**
     * Writes the three fields in Photo's own FIELDS order. When android is null, null is passed to
     * writeObject instead of a nested marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], url)
          writer.writeObject(FIELDS[2], android?.marshaller())
        }
    }

    companion object {
      /**
       * Local to Photo and separate from the outer Location table, so indices 0 to 2 here are
       * independent of it.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forObject("android", "android", null, true, null)
      )

      /**
       * A missing android object leaves android null without calling Android.map; a null
       * __typename throws NullPointerException.
       */
      fun map(reader: ResponseReader): Photo {
        return Photo(
          __typename = reader.readString(FIELDS[0])!!,
          url = reader.readString(FIELDS[1]),
          android = reader.readObject(FIELDS[2]) { Android.map(it) }
        )
      }
    }
  }

  /**
   * Innermost object under photo, with a required __typename and an optional url.
   */
  data class Android(
    val __typename: String,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          writer.writeString(FIELDS[1], url)
        }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, true, null)
      )

      /**
       * Reads two fields in table order; only __typename is forced with !!.
       */
      fun map(reader: ResponseReader): Android {
        return Android(
          __typename = reader.readString(FIELDS[0])!!,
          url = reader.readString(FIELDS[1])
        )
      }
    }
  }

  /**
   * Holds the two spread fragments. Both are non-null, so mapping fails when either one cannot be
   * read.
   */
  data class Fragments(
    val overlayPointFragment: OverlayPointFragment,
    val colorThemeFragment: ColorThemeFragment
  ) {
    /**
     * Writes both fragments into the enclosing Location writer, in the same order that map reads
     * them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
          writer.writeFragment(overlayPointFragment.marshaller())
          writer.writeFragment(colorThemeFragment.marshaller())
        }
    }

    companion object {
      /**
       * Both entries are fragment markers keyed on __typename, one slot for each readFragment call
       * in map.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * Receives the outer Location reader, so each fragment's map reads its fields from the same
       * object as the named properties.
       */
      fun map(reader: ResponseReader): Fragments {
        return Fragments(
          overlayPointFragment = reader.readFragment(FIELDS[0]) {
              // readFragment returns null when the fragment is not read, and the trailing !! turns
              // that into NullPointerException.
              OverlayPointFragment.map(it)
            }!!,
          colorThemeFragment = reader.readFragment(FIELDS[1]) {
              // Read after OverlayPointFragment; marshaller writes the two fragments in this same
              // order.
              ColorThemeFragment.map(it)
            }!!
        )
      }
    }
  }
}
