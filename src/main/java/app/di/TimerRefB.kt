/*
 * Type token for ProfileRepository, readable at runtime from this class's generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileRepository
import org.kodein.type.TypeReference as o_2

public class TimerRefB : o_2<ProfileRepository>()
