package app.di

import app.parking.data.StringResources
import sh.o_2

/**
 * Fixes the o_2 type argument to StringResources; SessionFactoryBinding looks it up last.
 */
public class SessionFactoryRefC : o_2<StringResources>()
