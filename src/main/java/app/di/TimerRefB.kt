package app.di

import app.parking.data.ProfileRepository
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to ProfileRepository.
 */
public class TimerRefB : o_2<ProfileRepository>()
