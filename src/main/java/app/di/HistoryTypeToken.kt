package app.di

import io.brasazo.premiumparking.mvp.presenters.HistoryPresenter
import sh.o_2

/**
 * Empty subclass adding only the HistoryPresenter type argument.
 */
class HistoryTypeToken : o_2<HistoryPresenter>()
