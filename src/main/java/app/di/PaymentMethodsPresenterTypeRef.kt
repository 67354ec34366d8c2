package app.di

import io.brasazo.premiumparking.mvp.presenters.PaymentMethodsPresenter
import sh.TypeReference

/**
 * Subclassing keeps PaymentMethodsPresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class PaymentMethodsPresenterTypeRef : TypeReference<PaymentMethodsPresenter>()
