/*
 * Type token for FilterFeatureRepository, readable from this class's generic superclass at
 * runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.FilterFeatureRepository
import org.kodein.type.TypeReference as o_2

public class ParserRefA : o_2<FilterFeatureRepository>()
