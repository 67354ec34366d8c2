package app.di

import app.parking.data.TokenProvider
import sh.o_2

/**
 * Fixes the o_2 type argument to TokenProvider; StorageBinding reads its superType.
 */
public class StorageRefH : o_2<TokenProvider>()
