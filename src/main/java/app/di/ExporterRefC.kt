package app.di

import app.parking.data.StateRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to StateRepository; ExporterProviderBinding reads its superType.
 */
public class ExporterRefC : o_2<StateRepository>()
