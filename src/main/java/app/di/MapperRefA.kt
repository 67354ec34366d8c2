/*
 * Captures MarketDao through a concrete TypeReference subclass with no members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.MarketDao
import org.kodein.type.TypeReference as o_2

public class MapperRefA : o_2<MarketDao>()
