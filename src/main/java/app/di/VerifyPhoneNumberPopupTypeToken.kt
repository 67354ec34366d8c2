/*
 * Captures VerifyPhoneNumberPopupPresenter, the type VerifyPhoneFactory produces, as a
 * TypeReference runtime key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.VerifyPhoneNumberPopupPresenter
import org.kodein.type.TypeReference as o_2

class VerifyPhoneNumberPopupTypeToken : o_2<VerifyPhoneNumberPopupPresenter>()
