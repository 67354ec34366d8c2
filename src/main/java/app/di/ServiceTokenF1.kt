/*
 * Captures FilterFeatureLoader in its superclass so the full type survives erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.FilterFeatureLoader
import org.kodein.type.TypeReference as o_2

class ServiceTokenF1 : o_2<FilterFeatureLoader>() {
}
