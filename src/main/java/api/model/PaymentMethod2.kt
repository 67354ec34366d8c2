package api.model

import k.f_2

enum class PaymentMethod2(private val value : String) : f_2 {
  CARD(value="CARD"),
  ACH(value="ACH"),
  WALLET(value="WALLET"),
  FOLIOCHARGE(value="FOLIOCHARGE"),
  UNKNOWN__(value="UNKNOWN__") ;
  /**
   * Raw values match constant names; FOLIOCHARGE has no underscore.
   */
  override fun a() = value
}
