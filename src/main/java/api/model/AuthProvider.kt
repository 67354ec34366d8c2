package api.model

import k.f_2

enum class AuthProvider(private val value : String) : f_2 {
  APPLE(value="APPLE"),
  GOOGLE(value="GOOGLE"),
  FACEBOOK(value="FACEBOOK"),
  UNKNOWN__(value="UNKNOWN__") ;
  /**
   * Each raw value equals its constant name exactly, UNKNOWN__ included.
   */
  override fun a() = value
}
