package app.di

import io.brasazo.premiumparking.mvp.presenters.VerifyPhoneNumberPopupPresenter
import sh.o_2

/**
 * Empty subclass adding only the VerifyPhoneNumberPopupPresenter type argument.
 */
class VerifyPhoneNumberPopupTypeToken : o_2<VerifyPhoneNumberPopupPresenter>()
