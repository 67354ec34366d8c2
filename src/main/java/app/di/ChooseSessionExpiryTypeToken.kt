package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseSessionExpiryPresenter
import sh.o_2

/**
 * Empty subclass adding only the ChooseSessionExpiryPresenter type argument.
 */
class ChooseSessionExpiryTypeToken : o_2<ChooseSessionExpiryPresenter>()
