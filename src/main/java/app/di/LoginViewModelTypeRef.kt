package app.di

import app.parking.LoginViewModel
import sh.TypeReference

/**
 * LoginViewModel is the registered type; subclassing keeps the type argument readable at runtime.
 */
class LoginViewModelTypeRef : TypeReference<LoginViewModel>()
