/*
 * Carries a rectangle, given by its south-west and north-east corners, as a GraphQL input object.
 * marshaller() returns a lambda that writes the four doubles under snake_case keys, in a fixed
 * order, when the request is serialized. equals, hashCode and toString all use the same four
 * values, so instances with equal corners match in sets and as map keys.
 */
package api.model

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class BoundaryCoordinates(val southWestLatitude: Double, val southWestLongitude: Double, val northEastLatitude: Double, val northEastLongitude: Double) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeDouble("sw_latitude", this.southWestLatitude)
      writer.writeDouble("sw_longitude", this.southWestLongitude)
      writer.writeDouble("ne_latitude", this.northEastLatitude)
      writer.writeDouble("ne_longitude", this.northEastLongitude)
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BoundaryCoordinates) return false
    if (this.southWestLatitude != other.southWestLatitude) return false
    if (this.southWestLongitude != other.southWestLongitude) return false
    if (this.northEastLatitude != other.northEastLatitude) return false
    if (this.northEastLongitude != other.northEastLongitude) return false
    return true
  }
  /**
   * Folds the four hashes with factor 31 in constructor order, covering the same fields equals
   * compares.
   */
  override fun hashCode(): Int {
    var result = southWestLatitude.hashCode()
    result = 31 * result + (southWestLongitude.hashCode())
    result = 31 * result + (northEastLatitude.hashCode())
    result = 31 * result + (northEastLongitude.hashCode())
    return result
  }
  override fun toString(): String {
    return "BoundaryCoordinates(sw_latitude=$southWestLatitude, sw_longitude=$southWestLongitude, ne_latitude=$northEastLatitude, ne_longitude=$northEastLongitude)"
  }
}
