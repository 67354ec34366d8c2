/*
 * Type token for DateFormatter, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.DateFormatter
import org.kodein.type.TypeReference

class SocialLinkKeyD : TypeReference<DateFormatter>()
