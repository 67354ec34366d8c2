/*
 * Type key for AccountInteractor, the dependency VerifyPhoneFactory resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.AccountInteractor
import org.kodein.type.TypeReference as o_2

class VerifyPhoneAccountToken : o_2<AccountInteractor>()
