package app.di

import app.parking.api.ParkingApi
import types.TypeReference

/**
 * Captures ParkingApi for the parkingApi argument of AddNewCardPopupPresenterFactory.
 */
class AddNewCardKeyA : TypeReference<ParkingApi>()
