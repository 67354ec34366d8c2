package app.di

import app.parking.MarketSelectionViewModel
import sh.TypeReference

/**
 * Subclassing keeps MarketSelectionViewModel in the generic signature, which erasure would
 * otherwise drop.
 */
class ProfileTypeRef : TypeReference<MarketSelectionViewModel>()
