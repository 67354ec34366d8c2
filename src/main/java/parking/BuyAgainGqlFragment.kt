/*
 * Holds one BuyParkingAgain GraphQL fragment for an Apollo client. The companion's map builds an
 * instance from a ResponseReader, and marshaller writes it back through a ResponseFieldMarshaller.
 * Both look fields up in the shared responseFields array by index. That array, the constructor
 * parameters and fragmentDefinition list the same eight fields in the same order, so adding or
 * moving a field means editing all of them together.
 */
package parking

import api.model.FieldType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class BuyAgainGqlFragment (

  val __typename: String,
  val location_id : Int,
  val vehicle_id : Int?,
  val rate_id : Int?,
  val rate_group_id : Int?,
  val expires_at : Any,
  val starts_at : Any,
  val minutes : Int
) {

  /**
   * Index n of responseFields pairs with the nth property. Indices 5 and 6 are the two date-time
   * custom-type fields, so they take the CustomTypeField cast that writeCustom requires.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      writer.writeInt(responseFields[1], this.location_id)
      writer.writeInt(responseFields[2], this.vehicle_id)
      writer.writeInt(responseFields[3], this.rate_id)
      writer.writeInt(responseFields[4], this.rate_group_id)
      writer.writeCustom(BuyAgainGqlFragment.responseFields[5] as ResponseField.CustomTypeField, this.expires_at)
      writer.writeCustom(BuyAgainGqlFragment.responseFields[6] as ResponseField.CustomTypeField, this.starts_at)
      writer.writeInt(responseFields[7], this.minutes)
          
    }
  }
  /**
   * Compares all eight properties, the same set that hashCode mixes, so equal objects hash alike.
   * expires_at and starts_at rely on the equals of whatever objects the custom-type reader
   * produced.
   */
  override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is BuyAgainGqlFragment) return false

  if (__typename != other.__typename) return false
  if (location_id != other.location_id) return false
  if (vehicle_id != other.vehicle_id) return false
  if (rate_id != other.rate_id) return false
  if (rate_group_id != other.rate_group_id) return false
  if (expires_at != other.expires_at) return false
  if (starts_at != other.starts_at) return false
  if (minutes != other.minutes) return false

  return true
  }

  /**
   * Folds each property in with factor 31, starting from 0. A null vehicle_id, rate_id or
   * rate_group_id contributes 0 through Kotlin's nullable hashCode. For example, two fields
   * hashing to 3 and 5 give 31*0+3 = 3, then 31*3+5 = 98.
   */
  override fun hashCode(): Int {
    var result = 0
      result = 31 * result + __typename.hashCode()
      result = 31 * result + location_id.hashCode()
      result = 31 * result + vehicle_id.hashCode()
      result = 31 * result + rate_id.hashCode()
      result = 31 * result + rate_group_id.hashCode()
      result = 31 * result + expires_at.hashCode()
      result = 31 * result + starts_at.hashCode()
      result = 31 * result + minutes.hashCode()
    return result
  }
  
  override fun toString(): String {
    return "BuyAgainGqlFragment(__typename=$__typename, location_id=$location_id, vehicle_id=$vehicle_id, rate_id=$rate_id, rate_group_id=$rate_group_id, expires_at=$expires_at, starts_at=$starts_at, minutes=$minutes)"
  }


  companion object {
    /**
     * GraphQL text of the fragment on type BuyParkingAgain. Its field list must stay in step with
     * responseFields and the constructor.
     */
    val fragmentDefinition: String =  "fragment BuyAgainGqlFragment on BuyParkingAgain {\n"+        "  __typename\n"+        "  location_id\n"+        "  vehicle_id\n"+        "  rate_id\n"+        "  rate_group_id\n"+        "  expires_at\n"+        "  starts_at\n"+        "  minutes\n"+                "}"

    /**
     * The fourth argument is the optional flag, and it is true only for the three nullable ids.
     * Both date-times are read and written as the ISO8601DATETIME custom type.
     */
    private val responseFields:Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("location_id", "location_id", null, false, null),
      ResponseField.forInt("vehicle_id", "vehicle_id", null, true, null),
      ResponseField.forInt("rate_id", "rate_id", null, true, null),
      ResponseField.forInt("rate_group_id", "rate_group_id", null, true, null),
      ResponseField.forCustomType("expires_at", "expires_at", null, false, FieldType.ISO8601DATETIME,  null),
      ResponseField.forCustomType("starts_at", "starts_at", null, false, FieldType.ISO8601DATETIME,  null),
      ResponseField.forInt("minutes", "minutes", null, false, null)
      )

    /**
     * Required fields are unwrapped with !!, so a null __typename, location_id, date or minutes
     * throws NullPointerException rather than building a partial object. The nullable ids pass
     * through as read.
     */
    fun map(reader: ResponseReader): BuyAgainGqlFragment {
      val __typename_fld = reader.readString(responseFields[0])!!
      val location_id_fld = reader.readInt(responseFields[1])!!
      val vehicle_id_fld = reader.readInt(responseFields[2])
      val rate_id_fld = reader.readInt(responseFields[3])
      val rate_group_id_fld = reader.readInt(responseFields[4])
      val expires_at_fld = reader.readCustomType<Any>(responseFields[5] as ResponseField.CustomTypeField)!!
        val starts_at_fld = reader.readCustomType<Any>(responseFields[6] as ResponseField.CustomTypeField)!!
        val minutes_fld = reader.readInt(responseFields[7])!!
      return BuyAgainGqlFragment(
        __typename = __typename_fld,
        location_id = location_id_fld,
        vehicle_id = vehicle_id_fld,
        rate_id = rate_id_fld,
        rate_group_id = rate_group_id_fld,
        expires_at = expires_at_fld,
        starts_at = starts_at_fld,
        minutes = minutes_fld
        )
    }

  }
}
