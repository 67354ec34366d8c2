package app.di

import io.brasazo.premiumparking.mvp.presenters.SearchPresenter
import types.TypeReference

/**
 * Captures SearchPresenter as a type argument, readable through superType.
 */
class SearchPresenterKey : TypeReference<SearchPresenter>()
