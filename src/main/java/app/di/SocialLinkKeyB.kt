package app.di

import types.TypeReference

/**
 * Captures Int, the same type as ParkingIntegerKey and AddNewCardIntegerKey.
 */
class SocialLinkKeyB : TypeReference<Int>()
