/*
 * Type token fixing PaymentMethodSelector as its TypeReference argument, readable past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.PaymentMethodSelector
import org.kodein.type.TypeReference as o_2

class ServiceTokenID : o_2<PaymentMethodSelector>() {
}
