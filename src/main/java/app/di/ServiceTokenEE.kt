/*
 * Another PaymentDefaultsStore token, separate from ServiceTokenCB, readable at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PaymentDefaultsStore
import org.kodein.type.TypeReference as o_2

class ServiceTokenEE : o_2<PaymentDefaultsStore>() {
}
