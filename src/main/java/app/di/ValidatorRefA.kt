/*
 * Captures UnitNumberRepository; CondoParkingRepository is only the local import alias for that
 * type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.UnitNumberRepository as CondoParkingRepository
import org.kodein.type.TypeReference as o_2

public class ValidatorRefA : o_2<CondoParkingRepository>()
