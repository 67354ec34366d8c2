package api.model

import k.f_2

enum class PurchaseType(private val value : String) : f_2 {
  SESSION(value="SESSION"),
  RESERVATION(value="RESERVATION"),
  SUBSCRIPTION(value="SUBSCRIPTION"),
  UNKNOWN__(value="UNKNOWN__") ;
  /**
   * Raw values match constant names; UNKNOWN__ is an ordinary member.
   */
  override fun a() = value
}
