package app.di

import io.brasazo.premiumparking.mvp.presenters.RecognitionLocationPresenter
import types.TypeReference

/**
 * Captures RecognitionLocationPresenter as a type argument, readable through superType.
 */
class RecognitionLocationPresenterKey : TypeReference<RecognitionLocationPresenter>()
