package app.di

import app.parking.ParkingFlowPresenter
import types.TypeReference

/**
 * Captures ParkingFlowPresenter as a type argument, readable through superType.
 */
class SocialLinkKeyC : TypeReference<ParkingFlowPresenter>()
