package app.di

import app.parking.DateFormatter
import types.TypeReference

/**
 * Captures DateFormatter as a type argument, readable through superType.
 */
class SocialLinkKeyD : TypeReference<DateFormatter>()
