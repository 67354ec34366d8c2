/*
 * Type token for StateRepository, recoverable at runtime from this class's generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.StateRepository
import org.kodein.type.TypeReference as o_2

public class ExporterRefC : o_2<StateRepository>()
