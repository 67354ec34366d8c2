/*
 * Captures String as a Kodein TypeReference type token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class StringTypeRef : TypeReference<String>()
