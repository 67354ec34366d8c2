package app.di

import app.parking.data.StringResources
import sh.o_2

/**
 * Fixes the o_2 type argument to StringResources; SessionBinding reads its superType.
 */
public class SessionRefD : o_2<StringResources>()
