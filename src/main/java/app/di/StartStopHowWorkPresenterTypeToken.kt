package app.di

import io.brasazo.premiumparking.mvp.presenters.StartStopHowWorkPresenter
import typetoken.TypeReference

/**
 * Subclassed so superType carries StartStopHowWorkPresenter for a typeToken key.
 */
class StartStopHowWorkPresenterTypeToken : TypeReference<StartStopHowWorkPresenter>()
