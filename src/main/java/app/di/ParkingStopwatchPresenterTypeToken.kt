package app.di

import io.brasazo.premiumparking.mvp.presenters.ParkingStopwatchPresenter
import typetoken.TypeReference

/**
 * Subclassed so superType carries ParkingStopwatchPresenter for a typeToken key.
 */
class ParkingStopwatchPresenterTypeToken : TypeReference<ParkingStopwatchPresenter>()
