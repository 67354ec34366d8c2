package app.di

import types.TypeReference

/**
 * Captures Int. AddNewCardIntegerKey and SocialLinkKeyB capture the same type.
 */
class ParkingIntegerKey : TypeReference<Int>()
