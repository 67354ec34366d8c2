package app.di

import app.parking.DoNotShowAgainPrefs
import types.TypeReference

/**
 * Captures DoNotShowAgainPrefs as a type argument, readable through superType.
 */
class SocialLinkKeyF : TypeReference<DoNotShowAgainPrefs>()
