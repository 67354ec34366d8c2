/*
 * Type token for ProfileRepository, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.ProfileRepository
import org.kodein.type.TypeReference

class PartnerContactKeyA : TypeReference<ProfileRepository>()
