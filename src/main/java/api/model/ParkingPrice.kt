package api.model

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * expiresAt and exceptCruise default to Input.absent(); only rateType and startsAt must be given.
 */
class ParkingPrice(val rateType: BillingPeriod, val startsAt: Double, val expiresAt: Input<Double> = Input.absent(), val exceptCruise: Input<Boolean> = Input.absent()) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->  
      writer.writeString("rate_type", this.rateType.rawValue)
      writer.writeDouble("starts_at", this.startsAt)
      // The key is written only when the .defined flag is set, so an unset optional leaves expires_at
      // out entirely.
      if (this.expiresAt.defined) {
        writer.writeDouble("expires_at", this.expiresAt.value)
      }
      if (this.exceptCruise.defined) {
        writer.writeBoolean("except_cruise", this.exceptCruise.value)
      }
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParkingPrice) return false
    if (this.rateType != other.rateType) return false
    if (this.startsAt != other.startsAt) return false
    // Optional fields compare as whole Input values, flag included.
    if (this.expiresAt != other.expiresAt) return false
    if (this.exceptCruise != other.exceptCruise) return false
    return true
  }
  override fun hashCode(): Int {
    var result = rateType.hashCode()
    result = 31 * result + (startsAt.hashCode())
    result = 31 * result + (expiresAt.hashCode())
    result = 31 * result + (exceptCruise.hashCode())
    return result
  }
  override fun toString(): String {
    return "LocationParkingPrice(rate_type=$rateType, starts_at=$startsAt, expires_at=$expiresAt, except_cruise=$exceptCruise)"
  }
}
