/*
 * Vehicle body type values; value serves as the LabeledEnum property, and rawValue returns it for
 * GraphQL.
 */
package api.model

import com.apollographql.apollo.api.EnumValue
import enums.LabeledEnum

enum class VehicleType(override val value : String) : EnumValue, LabeledEnum {
  CONVERTIBLE(value="CONVERTIBLE"),
  COUPE_HATCHBACK(value="COUPE_HATCHBACK"),
  HYBRID(value="HYBRID"),
  SEDAN(value="SEDAN"),
  SUV(value="SUV"),
  TRUCK(value="TRUCK"),
  VAN(value="VAN"),
  OTHER(value="OTHER"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
}
