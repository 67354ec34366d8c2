package api.model

import k.f_2

enum class ProductChannel(private val value : String) : f_2 {
  PARTNER_SALE(value="PARTNER_SALE"),
  PEEK_TRAVEL(value="PEEK_TRAVEL"),
  UNKNOWN__(value="UNKNOWN__") ;
  override fun a() = value
  companion object {
    /**
     * Same raw values as ProductSource; unmatched or empty strings give UNKNOWN__.
     */
    fun fromRawValue(rawValue : String): ProductChannel = values().find { it.a() == rawValue } ?: UNKNOWN__
  }
}
