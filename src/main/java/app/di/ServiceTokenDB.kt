/*
 * Type token whose superclass carries StringResources, readable despite erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.StringResources
import org.kodein.type.TypeReference as o_2

class ServiceTokenDB : o_2<StringResources>() {
}
