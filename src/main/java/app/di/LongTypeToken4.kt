/*
 * Subclasses TypeReference so Kodein can keep Long as a generic type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class LongTypeToken4 : TypeReference<Long>()
