/*
 * Payment method values sent to GraphQL, each rawValue matching its constant name, UNKNOWN__
 * included.
 */
package api.model

import com.apollographql.apollo.api.EnumValue

enum class PaymentMethod2(private val value : String) : EnumValue {
  CARD(value="CARD"),
  ACH(value="ACH"),
  WALLET(value="WALLET"),
  FOLIOCHARGE(value="FOLIOCHARGE"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
}
