package app.di

import io.brasazo.premiumparking.api.models.LocationFilter
import sh.o_2

/**
 * Empty subclass; its only addition is the LocationFilter type argument.
 */
class ChooseLocationFilterToken : o_2<LocationFilter>()
