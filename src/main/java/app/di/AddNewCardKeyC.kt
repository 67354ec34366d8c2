/*
 * Type token for PaymentDefaultsStore, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PaymentDefaultsStore
import org.kodein.type.TypeReference

class AddNewCardKeyC : TypeReference<PaymentDefaultsStore>()
