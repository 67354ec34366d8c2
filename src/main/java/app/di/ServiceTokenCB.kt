/*
 * Captures PaymentDefaultsStore in its superclass so the type survives JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PaymentDefaultsStore
import org.kodein.type.TypeReference as o_2

class ServiceTokenCB : o_2<PaymentDefaultsStore>() {
}
