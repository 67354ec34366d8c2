package app.di

import io.brasazo.premiumparking.mvp.presenters.SignUpPresenter
import typetoken.TypeReference

/**
 * Subclassed so superType carries SignUpPresenter for a typeToken key.
 */
class SignUpPresenterTypeToken : TypeReference<SignUpPresenter>()
