/*
 * Type token for MarketDao; MapperRefA, WriterRefA and SessionFactoryRefB capture the same type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.MarketDao
import org.kodein.type.TypeReference as o_2

public class CoreServicesRefC : o_2<MarketDao>()
