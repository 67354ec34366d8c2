package app.di

import io.brasazo.premiumparking.mvp.presenters.EndlessParkingCardPresenter
import sh.o_2

/**
 * Empty subclass adding only the EndlessParkingCardPresenter type argument.
 */
class EndlessParkingCardTypeToken : o_2<EndlessParkingCardPresenter>()
