/*
 * Type key for PaymentMethodManager, the dependency PaymentMethodsProvider resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.PaymentMethodManager
import org.kodein.type.TypeReference as o_2

class PaymentMethodsStoreToken : o_2<PaymentMethodManager>()
