/*
 * Type token for PaymentMethodDao, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.PaymentMethodDao
import org.kodein.type.TypeReference

class AddNewCardKeyD : TypeReference<PaymentMethodDao>()
