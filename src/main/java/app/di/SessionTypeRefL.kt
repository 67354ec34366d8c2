/*
 * Type token for PreferenceChecker, the type SimpleProviderBinding constructs, via TypeReference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.PreferenceChecker
import org.kodein.type.TypeReference as o_2

public class SessionTypeRefL : o_2<PreferenceChecker>()
