/*
 * Type token for PaymentTokenService, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.PaymentTokenService
import org.kodein.type.TypeReference

class AddNewCardKeyE : TypeReference<PaymentTokenService>()
