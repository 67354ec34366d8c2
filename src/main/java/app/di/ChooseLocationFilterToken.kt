/*
 * Type key for LocationFilter, the second dependency that ChooseLocationProvider resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.api.models.LocationFilter
import org.kodein.type.TypeReference as o_2

class ChooseLocationFilterToken : o_2<LocationFilter>()
