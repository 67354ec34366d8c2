package api.model

import k.f_2

enum class VehicleColor(private val value : String) : f_2 {
  WHITE(value="WHITE"),
  BLACK(value="BLACK"),
  SILVER(value="SILVER"),
  GRAY(value="GRAY"),
  RED(value="RED"),
  BLUE(value="BLUE"),
  BROWN_BEIGE(value="BROWN_BEIGE"),
  YELLOW_GOLD(value="YELLOW_GOLD"),
  GREEN(value="GREEN"),
  OTHER(value="OTHER"),
  UNKNOWN__(value="UNKNOWN__") ;
  /**
   * OTHER and UNKNOWN__ are separate members; raw values equal constant names.
   */
  override fun a() = value
}
