/*
 * Sign-in provider values for GraphQL, each rawValue being the same string as its constant name.
 */
package api.model

import com.apollographql.apollo.api.EnumValue

enum class AuthProvider(private val value : String) : EnumValue {
  APPLE(value="APPLE"),
  GOOGLE(value="GOOGLE"),
  FACEBOOK(value="FACEBOOK"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
}
