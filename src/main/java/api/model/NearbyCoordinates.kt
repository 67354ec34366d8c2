/*
 * Sends a latitude, a longitude and a radius as one GraphQL input object. marshaller() returns a
 * lambda that writes the three values as doubles when the request is serialized. equals and
 * hashCode use the same three values, so instances with equal numbers match.
 */
package api.model

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class NearbyCoordinates(val latitude: Double, val longitude: Double, val radius: Double) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeDouble("latitude", this.latitude)
      writer.writeDouble("longitude", this.longitude)
      writer.writeDouble("radius", this.radius)
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NearbyCoordinates) return false
    if (this.latitude != other.latitude) return false
    if (this.longitude != other.longitude) return false
    if (this.radius != other.radius) return false
    return true
  }
  /**
   * Combines the three field hashes with factor 31, in the order equals checks them.
   */
  override fun hashCode(): Int {
    var result = latitude.hashCode()
    result = 31 * result + (longitude.hashCode())
    result = 31 * result + (radius.hashCode())
    return result
  }
  override fun toString(): String {
    return "NearbyCoordinates(latitude=$latitude, longitude=$longitude, radius=$radius)"
  }
}
