/*
 * Type token for LoginViewModel, keeping its type argument through erasure by subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.LoginViewModel
import org.kodein.type.TypeReference

class LoginViewModelTypeRef : TypeReference<LoginViewModel>()
