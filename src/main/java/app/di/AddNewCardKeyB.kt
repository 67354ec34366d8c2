package app.di

import app.parking.data.SubscriptionDao
import types.TypeReference

/**
 * Captures SubscriptionDao for the subDao argument of AddNewCardPopupPresenterFactory.
 */
class AddNewCardKeyB : TypeReference<SubscriptionDao>()
