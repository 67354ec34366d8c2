/*
 * Type token for ParkingTimeViewModel, whose type argument survives erasure through subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingTimeViewModel
import org.kodein.type.TypeReference

class ParkingTimeViewModelTypeRef : TypeReference<ParkingTimeViewModel>()
