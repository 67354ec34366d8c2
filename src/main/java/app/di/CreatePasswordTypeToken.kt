package app.di

import io.brasazo.premiumparking.mvp.presenters.CreatePasswordPresenter
import sh.o_2

/**
 * Empty subclass adding only the CreatePasswordPresenter type argument.
 */
class CreatePasswordTypeToken : o_2<CreatePasswordPresenter>()
