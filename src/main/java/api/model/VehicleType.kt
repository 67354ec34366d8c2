package api.model

import k.f_2

enum class VehicleType(private val value : String) : f_2 {
  CONVERTIBLE(value="CONVERTIBLE"),
  COUPE_HATCHBACK(value="COUPE_HATCHBACK"),
  HYBRID(value="HYBRID"),
  SEDAN(value="SEDAN"),
  SUV(value="SUV"),
  TRUCK(value="TRUCK"),
  VAN(value="VAN"),
  OTHER(value="OTHER"),
  UNKNOWN__(value="UNKNOWN__") ;
  /**
   * Raw values match constant names; OTHER and UNKNOWN__ are distinct members.
   */
  override fun a() = value
}
