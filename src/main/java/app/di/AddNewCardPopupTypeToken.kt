package app.di

import io.brasazo.premiumparking.mvp.presenters.AddNewCardPopupPresenter
import sh.o_2

/**
 * Empty subclass adding only the AddNewCardPopupPresenter type argument.
 */
class AddNewCardPopupTypeToken : o_2<AddNewCardPopupPresenter>()
