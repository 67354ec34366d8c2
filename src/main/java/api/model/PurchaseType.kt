/*
 * Purchase kinds (session, reservation, subscription), each rawValue equal to its constant name.
 */
package api.model

import com.apollographql.apollo.api.EnumValue

enum class PurchaseType(private val value : String) : EnumValue {
  SESSION(value="SESSION"),
  RESERVATION(value="RESERVATION"),
  SUBSCRIPTION(value="SUBSCRIPTION"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
}
