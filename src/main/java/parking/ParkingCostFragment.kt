package parking

import k.ResponseField
import m.ResponseFieldMarshaller
import m.ResponseReader

data class ParkingCostFragment(
  val typename: String,
  val parkingCost: ParkingCost2?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.e(FIELDS[0], typename)
      // A null parkingCost hands null to the writer in place of a nested marshaller.
      writer.f(FIELDS[1], parkingCost?.marshaller())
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
        writer.e(FIELDS[0], typename)
        writer.d(FIELDS[1], rateAmount)
      }
    }

    // Uses the GraphQL field names rather than the property names
    override fun toString(): String =
      "Parking_cost(__typename=$typename, rate_amount=$rateAmount)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.c("rate_amount", "rate_amount", null, false, null)
      )

      /**
       * Reads the entries in FIELDS order. The !! throws if either value comes back null, since
       * both properties are non-null.
       */
      fun read(reader: ResponseReader): ParkingCost2 {
        val typename = reader.h(FIELDS[0])!!
        val rateAmount = reader.i(FIELDS[1])!!
        return ParkingCost2(typename, rateAmount)
      }
    }
  }

  companion object {
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.g.i("__typename", "__typename", null, false, null),
      ResponseField.g.h("parking_cost", "parking_cost", null, true, null)
    )

    /**
     * Selects the same fields as the FIELDS arrays. A field added here also needs an entry in
     * FIELDS and a matching step in read and marshaller.
     */
    private const val FRAGMENT_DEFINITION: String =
      """fragment ParkingCostFragment on Location {
  __typename
  parking_cost {
    __typename
    rate_amount
  }
}"""

    /**
     * The !! throws when typename comes back null. parkingCost stays nullable.
     */
    fun read(reader: ResponseReader): ParkingCostFragment {
      val typename = reader.h(FIELDS[0])!!
      val parkingCost = reader.g(FIELDS[1]) { objectReader -> ParkingCost2.read(objectReader) }
      return ParkingCostFragment(typename, parkingCost)
    }
  }
}
