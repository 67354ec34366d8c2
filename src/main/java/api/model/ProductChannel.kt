/*
 * Product channel values with a lenient string-to-enum lookup.
 */
package api.model

import com.apollographql.apollo.api.EnumValue

enum class ProductChannel(private val value : String) : EnumValue {
  PARTNER_SALE(value="PARTNER_SALE"),
  PEEK_TRAVEL(value="PEEK_TRAVEL"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
  companion object {
    /**
     * Unmatched strings, lowercase ones too, map to UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue : String): ProductChannel = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
