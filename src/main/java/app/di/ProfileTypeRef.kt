/*
 * Kodein TypeReference subclass capturing MarketSelectionViewModel as a type token, visibility
 * checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.MarketSelectionViewModel
import org.kodein.type.TypeReference

class ProfileTypeRef : TypeReference<MarketSelectionViewModel>()
