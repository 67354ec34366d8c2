package app.di

import app.parking.data.RateGroupRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to RateGroupRepository; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefL : o_2<RateGroupRepository>()
