/*
 * Type token for ContentRepository, stored as the concrete type argument of TypeReference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ContentRepository
import org.kodein.type.TypeReference as o_2

public class SessionRefA : o_2<ContentRepository>()
