package app.di

import app.parking.PreferenceChecker
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to PreferenceChecker.
 */
public class SessionTypeRefL : o_2<PreferenceChecker>()
