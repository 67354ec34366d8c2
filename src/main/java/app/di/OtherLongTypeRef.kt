/*
 * A second, separate TypeReference subclass that also captures Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class OtherLongTypeRef : TypeReference<Long>()
