/*
 * Captures CondoParkingInteractor in its superclass so the full type survives JVM erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.CondoParkingInteractor
import org.kodein.type.TypeReference as o_2

class ServiceTokenA1 : o_2<CondoParkingInteractor>() {
}
