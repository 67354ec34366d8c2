/*
 * Billing periods whose rawValue string ParkingPrice writes as its rate_type input field.
 */
package api.model

import com.apollographql.apollo.api.EnumValue

enum class BillingPeriod(private val value : String) : EnumValue {
  HOURLY(value="HOURLY"),
  MONTHLY(value="MONTHLY"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
}
