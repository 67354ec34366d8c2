/*
 * Captures BlackoutChecker; subclassing with a concrete argument keeps the type past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.BlackoutChecker
import org.kodein.type.TypeReference as o_2

public class SessionFactoryRefF : o_2<BlackoutChecker>()
