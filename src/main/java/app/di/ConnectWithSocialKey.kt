package app.di

import app.parking.LoginViewModel
import types.TypeReference

/**
 * Captures LoginViewModel, the same type as PhoneVerifyKeyA.
 */
class ConnectWithSocialKey : TypeReference<LoginViewModel>()
