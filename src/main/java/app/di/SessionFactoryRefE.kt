/*
 * Type token for PaymentMethodSelector, readable at runtime from this class's generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.PaymentMethodSelector
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefE : o_2<PaymentMethodSelector>()
