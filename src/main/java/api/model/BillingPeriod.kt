package api.model

import k.f_2

enum class BillingPeriod(private val value : String) : f_2 {
  HOURLY(value="HOURLY"),
  MONTHLY(value="MONTHLY"),
  UNKNOWN__(value="UNKNOWN__") ;
  /**
   * Raw values match constant names; UNKNOWN__ is an ordinary member.
   */
  override fun a() = value
}
