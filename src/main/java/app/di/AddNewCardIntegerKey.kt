package app.di

import types.TypeReference

/**
 * Captures Int, the same type as ParkingIntegerKey and SocialLinkKeyB.
 */
class AddNewCardIntegerKey : TypeReference<Int>()
