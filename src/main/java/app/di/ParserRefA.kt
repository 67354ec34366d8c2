package app.di

import app.parking.data.FilterFeatureRepository
import sh.o_2

/**
 * Fixes the o_2 type argument to FilterFeatureRepository; ParserProviderBinding reads its
 * superType.
 */
public class ParserRefA : o_2<FilterFeatureRepository>()
