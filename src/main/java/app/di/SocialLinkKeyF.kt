/*
 * Type token for DoNotShowAgainPrefs, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.DoNotShowAgainPrefs
import org.kodein.type.TypeReference

class SocialLinkKeyF : TypeReference<DoNotShowAgainPrefs>()
