/*
 * Captures Long as a Kodein TypeReference subclass, visibility checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class LongTypeRef : TypeReference<Long>()
