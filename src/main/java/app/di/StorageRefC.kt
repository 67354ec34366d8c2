/*
 * Captures PaymentMethodDao as the concrete TypeReference type argument of this empty class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PaymentMethodDao
import org.kodein.type.TypeReference as o_2

public class StorageRefC : o_2<PaymentMethodDao>()
