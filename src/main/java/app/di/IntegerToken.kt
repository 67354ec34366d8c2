/*
 * Fixes Int as the TypeReference argument, keeping it readable after JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference as o_2

class IntegerToken : o_2<Int>() {
}
