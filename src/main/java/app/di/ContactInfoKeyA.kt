/*
 * Type token for AccountInteractor, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.AccountInteractor
import org.kodein.type.TypeReference

class ContactInfoKeyA : TypeReference<AccountInteractor>()
