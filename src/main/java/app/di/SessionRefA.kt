package app.di

import app.parking.data.ContentRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to ContentRepository; SessionBinding reads its superType.
 */
public class SessionRefA : o_2<ContentRepository>()
