package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to ProfileRepository; ExporterProviderBinding reads its superType.
 */
public class ExporterRefD : o_2<ProfileRepository>()
