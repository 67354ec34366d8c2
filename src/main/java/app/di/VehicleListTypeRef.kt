/*
 * Keeps the full List<out Vehicle> type, element type and variance included, as a token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.api.room.entity.Vehicle
import org.kodein.type.TypeReference

class VehicleListTypeRef : TypeReference<List<out Vehicle>>()
