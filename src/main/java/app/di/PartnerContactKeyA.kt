package app.di

import app.parking.data.ProfileRepository
import types.TypeReference

/**
 * Captures ProfileRepository for the profile argument of PartnerContactInfoPresenterFactory.
 */
class PartnerContactKeyA : TypeReference<ProfileRepository>()
