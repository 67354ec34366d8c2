package app.di

import app.parking.data.PaymentMethodDao
import sh.o_2

/**
 * Fixes the o_2 type argument to PaymentMethodDao; StorageBinding reads its superType.
 */
public class StorageRefC : o_2<PaymentMethodDao>()
