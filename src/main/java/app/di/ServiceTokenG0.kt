@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import zenriria.EndlessZenriRia
import org.kodein.type.TypeReference as o_2

/**
 * Subclass fixes EndlessZenriRia as the type argument, readable through superType.
 */
class ServiceTokenG0 : o_2<EndlessZenriRia>() {
}
