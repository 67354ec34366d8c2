package app.di

import app.parking2.PaymentMethodSelector
import sh.o_2

/**
 * Fixes the o_2 type argument to PaymentMethodSelector; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefE : o_2<PaymentMethodSelector>()
