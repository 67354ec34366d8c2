/*
 * Captures PaymentMethodManager in its superclass so the type stays readable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.PaymentMethodManager
import org.kodein.type.TypeReference as o_2

class ServiceTokenH1 : o_2<PaymentMethodManager>() {
}
