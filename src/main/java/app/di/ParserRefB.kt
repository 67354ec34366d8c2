package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to ProfileRepository; ParserProviderBinding reads its superType.
 */
public class ParserRefB : o_2<ProfileRepository>()
