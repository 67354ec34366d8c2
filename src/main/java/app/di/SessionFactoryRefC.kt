/*
 * Type token for StringResources, carried only by the concrete TypeReference type argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.StringResources
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefC : o_2<StringResources>()
