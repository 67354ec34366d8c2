/*
 * Type token for the navigation Router, kept through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import ru.terrakok.cicerone.Router
import org.kodein.type.TypeReference

class PhoneVerifyRouterKey : TypeReference<Router>()
