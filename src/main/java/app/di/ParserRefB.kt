/*
 * Captures ProfileRepository as the TypeReference type argument; the class itself adds nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileRepository
import org.kodein.type.TypeReference as o_2

public class ParserRefB : o_2<ProfileRepository>()
