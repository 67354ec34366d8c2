package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * Names ProfileRepository like CoreServicesRefD, but StorageBinding uses this separate class.
 */
public class StorageRefD : o_2<ProfileRepository>()
