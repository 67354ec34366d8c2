/*
 * Card networks and authentication methods that GooglePayManager allows in both requests.
 */
package payments.googlepay

val cardNetworks = listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA")
val authMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
