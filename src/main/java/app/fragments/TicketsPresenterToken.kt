package app.fragments

import io.brasazo.premiumparking.mvp.presenters.TicketsPresenter
import types.TypeReference

/**
 * Subclassing fixes the type argument, so superType can be read at runtime to build the dependency
 * key.
 */
class TicketsPresenterToken : TypeReference<TicketsPresenter>()
