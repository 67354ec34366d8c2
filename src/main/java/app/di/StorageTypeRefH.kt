package app.di

import app.parking.SplashModel
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to SplashModel.
 */
public class StorageTypeRefH : o_2<SplashModel>()
