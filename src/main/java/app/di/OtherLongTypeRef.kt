package app.di

import sh.TypeReference

/**
 * Captures Long, the same type as LongTypeRef, through a separate class.
 */
class OtherLongTypeRef : TypeReference<Long>()
