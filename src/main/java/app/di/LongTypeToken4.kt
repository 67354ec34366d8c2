package app.di

import typetoken.TypeReference

/**
 * Subclassed so superType carries Long for a typeToken key.
 */
class LongTypeToken4 : TypeReference<Long>()
