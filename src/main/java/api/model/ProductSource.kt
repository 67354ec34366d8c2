package api.model

import k.f_2

enum class ProductSource(private val value : String) : f_2 {
  PARTNER_SALE(value="PARTNER_SALE"),
  PEEK_TRAVEL(value="PEEK_TRAVEL"),
  UNKNOWN__(value="UNKNOWN__") ;
  override fun a() = value
  companion object {
    /**
     * Case-sensitive linear search; any unmatched string, empty included, yields UNKNOWN__.
     */
    fun fromRawValue(rawValue : String) = values().find {
      it.a() == rawValue
    } ?: UNKNOWN__
  }
}
