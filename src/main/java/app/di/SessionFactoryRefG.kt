package app.di

import app.parking.DateFormatter
import sh.o_2

/**
 * Fixes the o_2 type argument to DateFormatter; SessionFactoryBinding reads its superType.
 */
public class SessionFactoryRefG : o_2<DateFormatter>()
