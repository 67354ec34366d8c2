/*
 * Type token for LoginViewModel, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.LoginViewModel
import org.kodein.type.TypeReference

class ConnectWithSocialKey : TypeReference<LoginViewModel>()
