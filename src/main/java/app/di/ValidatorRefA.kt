package app.di

import data.CondoParkingRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to CondoParkingRepository; ValidatorProviderBinding reads its
 * superType.
 */
public class ValidatorRefA : o_2<CondoParkingRepository>()
