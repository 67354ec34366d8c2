package app.di

import sh.TypeReference

/**
 * Captures String through a subclass, matching the pattern used for generic types.
 */
class StringTypeRef : TypeReference<String>()
