package app.di

import io.brasazo.premiumparking.mvp.presenters.ReceiptPresenter
import sh.o_2

/**
 * Empty subclass adding only the ReceiptPresenter type argument.
 */
class ReceiptTypeToken : o_2<ReceiptPresenter>()
