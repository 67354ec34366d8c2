package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to ProfileRepository; CoreServicesBinding reads its superType.
 */
public class CoreServicesRefD : o_2<ProfileRepository>()
