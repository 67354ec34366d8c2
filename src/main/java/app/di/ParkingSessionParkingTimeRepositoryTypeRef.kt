/*
 * Type token for ParkingTimeRepository; subclassing keeps the type argument after erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ParkingTimeRepository
import org.kodein.type.TypeReference

class ParkingSessionParkingTimeRepositoryTypeRef : TypeReference<ParkingTimeRepository>()
