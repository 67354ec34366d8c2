package app.di

import io.brasazo.premiumparking.mvp.presenters.ResetPasswordPresenter
import sh.o_2

/**
 * Empty subclass adding only the ResetPasswordPresenter type argument.
 */
class ResetPasswordTypeToken : o_2<ResetPasswordPresenter>()
