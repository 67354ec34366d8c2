/*
 * Pairs a new-password flag with the next resend value held as a Long.
 */
package app.params

data class PhoneVerifyParams(val showNewPassword: Boolean, val nextResendForNewPass: Long)
