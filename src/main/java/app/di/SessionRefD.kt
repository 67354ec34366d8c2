/*
 * Captures StringResources as TypeReference's type argument; no members are declared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.StringResources
import org.kodein.type.TypeReference as o_2

public class SessionRefD : o_2<StringResources>()
