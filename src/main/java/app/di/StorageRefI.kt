package app.di

import app.parking.data.PreferencesStore
import sh.o_2

/**
 * Fixes the o_2 type argument to PreferencesStore; StorageBinding reads its superType.
 */
public class StorageRefI : o_2<PreferencesStore>()
