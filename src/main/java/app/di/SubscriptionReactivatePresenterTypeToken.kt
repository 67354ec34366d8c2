package app.di

import io.brasazo.premiumparking.mvp.presenters.SubscriptionReactivatePresenter
import typetoken.TypeReference

/**
 * Subclassed so superType carries SubscriptionReactivatePresenter for a typeToken key.
 */
class SubscriptionReactivatePresenterTypeToken : TypeReference<SubscriptionReactivatePresenter>()
