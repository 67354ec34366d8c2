package app.di

import sh.TypeReference

/**
 * Captures Long; OtherLongTypeRef captures the same type through a separate class.
 */
class LongTypeRef : TypeReference<Long>()
