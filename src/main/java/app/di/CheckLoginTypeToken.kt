package app.di

import io.brasazo.premiumparking.mvp.presenters.CheckLoginPresenter
import sh.o_2

/**
 * Empty subclass adding only the CheckLoginPresenter type argument.
 */
class CheckLoginTypeToken : o_2<CheckLoginPresenter>()
