/*
 * Captures ProfileRepository; CoreServicesRefD, FactoryRefC, ParserRefB, StorageRefD and TimerRefB
 * capture it too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileRepository
import org.kodein.type.TypeReference as o_2

public class ExporterRefD : o_2<ProfileRepository>()
