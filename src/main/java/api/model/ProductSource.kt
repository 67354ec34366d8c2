/*
 * Product source values, with the same constants and fallback lookup as ProductChannel.
 */
package api.model

import com.apollographql.apollo.api.EnumValue

enum class ProductSource(private val value : String) : EnumValue {
  PARTNER_SALE(value="PARTNER_SALE"),
  PEEK_TRAVEL(value="PEEK_TRAVEL"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
  companion object {
    /**
     * Matching is exact, so "partner_sale" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue : String) = values().find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
