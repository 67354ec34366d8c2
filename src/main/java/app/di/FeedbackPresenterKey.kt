package app.di

import io.brasazo.premiumparking.mvp.presenters.FeedbackPresenter
import types.TypeReference

/**
 * Captures FeedbackPresenter as a type argument, readable through superType.
 */
class FeedbackPresenterKey : TypeReference<FeedbackPresenter>()
