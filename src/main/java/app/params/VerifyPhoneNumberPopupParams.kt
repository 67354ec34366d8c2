/*
 * Pairs a phone string with a next-resend value held as a Long.
 */
package app.params

data class VerifyPhoneNumberPopupParams(val phone: String, val nextResend: Long)
