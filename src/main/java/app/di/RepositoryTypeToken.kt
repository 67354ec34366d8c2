/*
 * Subclasses TypeReference so Kodein keeps ParkingSessionManager as a runtime type argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingSessionManager
import org.kodein.type.TypeReference

class RepositoryTypeToken : TypeReference<ParkingSessionManager>()
