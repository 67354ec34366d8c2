package app.di

import app.parking.SessionCheckoutModel
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to SessionCheckoutModel.
 */
public class CacheTypeRefM : o_2<SessionCheckoutModel>()
