package app.di

import app.parking.data.PreferencesStore
import sh.o_2

/**
 * Fixes the o_2 type argument to PreferencesStore; CoreServicesBinding reads its superType.
 */
public class CoreServicesRefF : o_2<PreferencesStore>()
