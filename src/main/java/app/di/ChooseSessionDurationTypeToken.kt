package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseSessionDurationPresenter
import sh.o_2

/**
 * Empty subclass adding only the ChooseSessionDurationPresenter type argument.
 */
class ChooseSessionDurationTypeToken : o_2<ChooseSessionDurationPresenter>()
