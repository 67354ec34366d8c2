package api.model

import k.j_2
import k.k_2
import m.f_2

/**
 * expiresAt and exceptCruise default to j_2.c.a(); only rateType and startsAt must be given.
 */
class ParkingPrice(val rateType: BillingPeriod, val startsAt: Double, val expiresAt: j_2<Double> = j_2.c.a(), val exceptCruise: j_2<Boolean> = j_2.c.a()) : k_2 {
  override fun a(): f_2 {
    return f_2 {
      writer->  
      writer.a("rate_type", this.rateType.a())
      writer.e("starts_at", this.startsAt)
      // The key is written only when the .b flag is set, so an unset optional leaves expires_at
      // out entirely.
      if (this.expiresAt.b) {
        writer.e("expires_at", this.expiresAt.a)
      }
      if (this.exceptCruise.b) {
        writer.g("except_cruise", this.exceptCruise.a)
      }
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParkingPrice) return false
    if (this.rateType != other.rateType) return false
    if (this.startsAt != other.startsAt) return false
    // Optional fields compare as whole j_2 values, flag included.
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
