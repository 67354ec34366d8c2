/*
 * Vehicle color values; the constructor's value overrides a LabeledEnum property, and rawValue
 * returns that same string for GraphQL.
 */
package api.model

import com.apollographql.apollo.api.EnumValue
import enums.LabeledEnum

enum class VehicleColor(override val value : String) : EnumValue, LabeledEnum {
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
  override val rawValue get() = value
}
