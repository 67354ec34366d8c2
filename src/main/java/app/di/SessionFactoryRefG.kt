/*
 * Type token for DateFormatter, held only in the superclass type argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.DateFormatter
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefG : o_2<DateFormatter>()
