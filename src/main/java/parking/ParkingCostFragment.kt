/*
 * Converts a GraphQL fragment that holds a type name and an optional nested parking cost object to
 * and from Apollo response readers and writers. The outer read uses its own two-entry FIELDS table
 * and passes the nested object to ParkingCost2.read through readObject. The marshaller does the
 * reverse: it writes the same entries and hands the nested object to ParkingCost2's marshaller.
 * Each class has its own private FIELDS, and code picks entries by index, so read and marshaller
 * must follow the array order.
 */
package parking

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ParkingCostFragment(
  val typename: String,
  val parkingCost: ParkingCost2?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      // When parkingCost is null, no nested marshaller is built and null is passed for the object
      // field.
      writer.writeObject(FIELDS[1], parkingCost?.marshaller())
    }
  }

  // Uses the GraphQL field names rather than the property names
  override fun toString(): String =
    "ParkingCostFragment(__typename=$typename, parking_cost=$parkingCost)"

  data class ParkingCost2(
    val typename: String,
    val rateAmount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], typename)
        writer.writeDouble(FIELDS[1], rateAmount)
      }
    }

    // Uses the GraphQL field names rather than the property names
    override fun toString(): String =
      "Parking_cost(__typename=$typename, rate_amount=$rateAmount)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("rate_amount", "rate_amount", null, false, null)
      )

      fun read(reader: ResponseReader): ParkingCost2 {
        // The !! makes a null __typename or rate_amount throw NullPointerException, so no object
        // is built with a value missing.
        val typename = reader.readString(FIELDS[0])!!
        val rateAmount = reader.readDouble(FIELDS[1])!!
        return ParkingCost2(typename, rateAmount)
      }
    }
  }

  companion object {
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("parking_cost", "parking_cost", null, true, null)
    )

    /**
     * Query text whose selections the two FIELDS tables match, field for field.
     */
    private const val FRAGMENT_DEFINITION: String =
      """fragment ParkingCostFragment on Location {
  __typename
  parking_cost {
    __typename
    rate_amount
  }
}"""

    fun read(reader: ResponseReader): ParkingCostFragment {
      val typename = reader.readString(FIELDS[0])!!
      // The true optional flag on the parking_cost entry is why this value has no !! and may stay
      // null.
      val parkingCost = reader.readObject(FIELDS[1]) { objectReader -> ParkingCost2.read(objectReader) }
      return ParkingCostFragment(typename, parkingCost)
    }
  }
}
