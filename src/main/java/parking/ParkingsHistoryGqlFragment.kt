/*
 * Maps one parking history record from a GraphQL response into typed Kotlin objects and can write
 * it back out. Each type's companion invoke reads fields from a ResponseReader in the order of its
 * RESPONSE_FIELDS array, and each marshaller writes them through the same indexes, so the array,
 * the reader and the writer must stay aligned. The top-level record nests an optional Location,
 * which always carries a Market, an optional Rate and an optional list of Vehicle entries that
 * carry VehicleFragment data. Non-nullable fields are unwrapped with !!, so a missing value fails
 * at read time instead of producing a partial object.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The three date-time fields are read as ISO8601DATETIME custom scalars and typed Any, so callers
 * must cast them to whatever type the scalar adapter produces.
 */
data class ParkingsHistoryGqlFragment (
  val __typename: String,
  val cancelled_at: Any?,
  val debt_amount: Double,
  val duration_text: String,
  val entity_id: Int,
  val entity_type: String,
  val expires_at: Any,
  val kind: String,
  val location: Location?,
  val order_number_id: Int,
  val rate: Rate?,
  val starts_at: Any,
  val total_fee_amount: Double,
  val vehicles: List<Vehicle>?
 )
{
  /**
   * Each property is written under the descriptor at the same index that invoke reads it from; the
   * optional nested objects are passed as a null marshaller when absent.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField; it throws
      // ClassCastException if the entry at this index stops being a forCustomType descriptor.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, cancelled_at)
      writer.writeDouble(RESPONSE_FIELDS[2], debt_amount)
      writer.writeString(RESPONSE_FIELDS[3], duration_text)
      writer.writeInt(RESPONSE_FIELDS[4], entity_id)
      writer.writeString(RESPONSE_FIELDS[5], entity_type)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, expires_at)
      writer.writeString(RESPONSE_FIELDS[7], kind)
      writer.writeObject(RESPONSE_FIELDS[8], location?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[9], order_number_id)
      writer.writeObject(RESPONSE_FIELDS[10], rate?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, starts_at)
      writer.writeDouble(RESPONSE_FIELDS[12], total_fee_amount)
      // Each vehicle is written as its own object through its marshaller, so two vehicles give two
      // writeObject calls in list order; with vehicles null, list?.forEach writes no items.
      writer.writeList(RESPONSE_FIELDS[13], vehicles) { list, listItemWriter -> list?.forEach { `value` -> listItemWriter.writeObject(`value`.marshaller()) } }
    }
  }
  /**
   * One entry of the vehicles list, holding its own __typename plus the VehicleFragment data read
   * from the same response object.
   */
  data class Vehicle(
    val __typename: String,
    val fragments: Fragments
   )
  {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment data is written into the same writer, not under a separate key, so it sits
        // alongside __typename in one object.
        fragments.marshaller().marshal(writer)
      }
    }
    data class Fragments(
      val vehicleGqlFragment: VehicleFragment
     )
    {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(vehicleGqlFragment.marshaller())
        }
      }
      companion object {
        /**
         * The single descriptor is keyed on __typename; invoke passes it to readFragment, which
         * hands the current object to VehicleFragment.map.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // !! makes a vehicle whose fragment read returns null fail with NullPointerException.
          val vehicleGqlFragment = reader.readFragment(RESPONSE_FIELDS[0]){ VehicleFragment.map(it) }!!
          return Fragments(vehicleGqlFragment)
        }
      }

    }
    companion object {
      /**
       * Only index 0 is read in invoke and written in marshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Vehicle {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the typename, so both come from one response
        // object.
        val fragments = Fragments(reader)
        return Vehicle(typename, fragments)
      }
    }
  }
  /**
   * Pricing rate attached to a record; rate_group_id is its only optional field.
   */
  data class Rate(
    val __typename: String,
    val id: String,
    val name: String,
    val rate_group_id: Int?,
    val kind: String
   )
  {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is an ID custom scalar held as String; invoke reads it with readCustomType<String>,
        // which relies on that scalar yielding a String.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeInt(RESPONSE_FIELDS[3], rate_group_id)
        writer.writeString(RESPONSE_FIELDS[4], kind)
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("rate_group_id", "rate_group_id", null, true, null),
        ResponseField.forString("kind", "kind", null, false, null)
      )
      /**
       * Reads the five fields in descriptor order; any of the four non-optional fields coming back
       * null throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Rate {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val rateGroupId = reader.readInt(RESPONSE_FIELDS[3])
        val kind = reader.readString(RESPONSE_FIELDS[4])!!
        return Rate(typename, id, name, rateGroupId, kind)
      }
    }
  }
  /**
   * Where the parking took place; address and update_vehicle_grace_period may be absent, but
   * market is required.
   */
  data class Location(
    val __typename: String,
    val id: String,
    val friendly_name: String,
    val address: String?,
    val update_vehicle_grace_period: Int?,
    val market: Market
   )
  {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], friendly_name)
        writer.writeString(RESPONSE_FIELDS[3], address)
        writer.writeInt(RESPONSE_FIELDS[4], update_vehicle_grace_period)
        // market is non-null, so its marshaller is always written, unlike the optional location
        // and rate at the top level.
        writer.writeObject(RESPONSE_FIELDS[5], market.marshaller())
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, FieldType.ID, null),
        ResponseField.forString("friendly_name", "friendly_name", null, false, null),
        ResponseField.forString("address", "address", null, true, null),
        ResponseField.forInt("update_vehicle_grace_period", "update_vehicle_grace_period", null, true, null),
        ResponseField.forObject("market", "market", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): Location {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val friendlyName = reader.readString(RESPONSE_FIELDS[2])!!
        val address = reader.readString(RESPONSE_FIELDS[3])
        val updateVehicleGracePeriod = reader.readInt(RESPONSE_FIELDS[4])
        // The lambda's reader points at the nested market object; !! rejects a null market even
        // though the location itself is optional.
        val market = reader.readObject<Market>(RESPONSE_FIELDS[5]) {
          reader -> Market(reader) }!!
        return Location(typename, id, friendlyName, address, updateVehicleGracePeriod, market)
      }
    }
  }
  /**
   * Market attached to a location; only tzinfo_name may be null.
   */
  data class Market(
    val __typename: String,
    val tzinfo_name: String?
   )
  {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], tzinfo_name)
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tzinfo_name", "tzinfo_name", null, true, null)
      )
      operator fun invoke(reader: ResponseReader): Market {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null tzinfo_name passes through as null, matching its optional descriptor.
        val tzinfoName = reader.readString(RESPONSE_FIELDS[1])
        return Market(typename, tzinfoName)
      }
    }
  }
  companion object {
    private val QUERY_DOCUMENT = "fragment ParkingsHistoryGqlFragment on ParkingsHistory {\n  __typename\n  cancelled_at\n  debt_amount\n  duration_text\n  entity_id\n  entity_type\n  expires_at\n  kind\n  location {\n    __typename\n    id\n    friendly_name\n    address\n    update_vehicle_grace_period\n    market {\n      __typename\n      tzinfo_name\n    }\n  }\n  order_number_id\n  rate {\n    __typename\n    id\n    name\n    rate_group_id\n    kind\n  }\n  starts_at\n  total_fee_amount\n  vehicles {\n    __typename\n    ... VehicleGqlFragment\n  }\n}"
    /**
     * Index order here is the contract for marshaller and invoke, from 0 for __typename to 13 for
     * vehicles; inserting an entry shifts every later index in both methods. The fourth argument
     * is the optional flag, true only for cancelled_at, location, rate and vehicles.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("cancelled_at", "cancelled_at", null, true, FieldType.ISO8601DATETIME, null),
      ResponseField.forDouble("debt_amount", "debt_amount", null, false, null),
      ResponseField.forString("duration_text", "duration_text", null, false, null),
      ResponseField.forInt("entity_id", "entity_id", null, false, null),
      ResponseField.forString("entity_type", "entity_type", null, false, null),
      ResponseField.forCustomType("expires_at", "expires_at", null, false, FieldType.ISO8601DATETIME, null),
      ResponseField.forString("kind", "kind", null, false, null),
      ResponseField.forObject("location", "location", null, true, null),
      ResponseField.forInt("order_number_id", "order_number_id", null, false, null),
      ResponseField.forObject("rate", "rate", null, true, null),
      ResponseField.forCustomType("starts_at", "starts_at", null, false, FieldType.ISO8601DATETIME, null),
      ResponseField.forDouble("total_fee_amount", "total_fee_amount", null, false, null),
      ResponseField.forList("vehicles", "vehicles", null, true, null)
    )
    /**
     * Reads each field in descriptor order; cancelled_at, location, rate and vehicles stay null
     * when absent, while every other field throws NullPointerException through !! if missing.
     */
    operator fun invoke(reader: ResponseReader): ParkingsHistoryGqlFragment {
      val typename = reader.readString(RESPONSE_FIELDS[0])!!
      // No !! here, since the descriptor marks cancelled_at optional.
      val cancelledAt = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val debtAmount = reader.readDouble(RESPONSE_FIELDS[2])!!
      val durationText = reader.readString(RESPONSE_FIELDS[3])!!
      val entityId = reader.readInt(RESPONSE_FIELDS[4])!!
      val entityType = reader.readString(RESPONSE_FIELDS[5])!!
      val expiresAt = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
      val kind = reader.readString(RESPONSE_FIELDS[7])!!
      // The lambda's reader shadows the outer one and is positioned on the nested location object.
      val location = reader.readObject<Location>(RESPONSE_FIELDS[8]) {
        reader -> Location(reader) }
      val orderNumberId = reader.readInt(RESPONSE_FIELDS[9])!!
      val rate = reader.readObject<Rate>(RESPONSE_FIELDS[10]) { reader ->
          Rate(reader)
      }
      val startsAt = reader.readCustomType<Any>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)!!
      val totalFeeAmount = reader.readDouble(RESPONSE_FIELDS[12])!!
      // Each list item is read as an object into a Vehicle; map { it!! } turns List<Vehicle?> into
      // List<Vehicle>, so a null item throws while a null list stays null. For example, two items
      // give a two-element list, and an absent field gives vehicles = null.
      val vehicles = reader.readList<Vehicle>(RESPONSE_FIELDS[13]) { reader ->
          reader.readObject { reader -> Vehicle(reader) }
      }?.map { it!! }
      // Arguments follow the constructor's parameter order, which matches the descriptor order.
      return ParkingsHistoryGqlFragment(typename, cancelledAt, debtAmount, durationText, entityId, entityType, expiresAt, kind, location, orderNumberId, rate, startsAt, totalFeeAmount, vehicles)
    }
  }
}
