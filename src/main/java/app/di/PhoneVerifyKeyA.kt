package app.di

import app.parking.LoginViewModel
import types.TypeReference

/**
 * Captures LoginViewModel. ConnectWithSocialKey captures the same type.
 */
class PhoneVerifyKeyA : TypeReference<LoginViewModel>()
