package app.di

import io.brasazo.premiumparking.mvp.presenters.ActiveParkingCardPresenter
import types.TypeReference

/**
 * Captures ActiveParkingCardPresenter as a type argument, readable through superType.
 */
class ActiveParkingCardPresenterKey : TypeReference<ActiveParkingCardPresenter>()
