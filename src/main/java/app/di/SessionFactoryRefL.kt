/*
 * Captures RateGroupRepository, the same type CoreServicesRefE captures, as a TypeReference
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.RateGroupRepository
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefL : o_2<RateGroupRepository>()
