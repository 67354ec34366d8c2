package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseSpaceTypePresenter
import sh.o_2

/**
 * Empty subclass adding only the ChooseSpaceTypePresenter type argument.
 */
class SpaceTypeChoiceTypeToken : o_2<ChooseSpaceTypePresenter>()
