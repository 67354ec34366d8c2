/*
 * Type token pinning PaymentMethodDao as the TypeReference argument, readable at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PaymentMethodDao
import org.kodein.type.TypeReference as o_2

class ServiceTokenCC : o_2<PaymentMethodDao>() {
}
