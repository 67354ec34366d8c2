package app.di

import io.brasazo.premiumparking.mvp.presenters.ChangeSubscriptionPresenter
import typetoken.TypeReference

/**
 * Subclassed so superType carries ChangeSubscriptionPresenter for a typeToken key.
 */
class ChangeSubscriptionPresenterTypeToken : TypeReference<ChangeSubscriptionPresenter>()
