/*
 * TypeReference that captures plain String as a runtime type key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference as o_2

class PlainStringTypeToken : o_2<String>()
