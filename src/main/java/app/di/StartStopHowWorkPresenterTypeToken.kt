/*
 * Subclasses TypeReference so the StartStopHowWorkPresenter type argument stays available to
 * Kodein at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.StartStopHowWorkPresenter
import org.kodein.type.TypeReference

class StartStopHowWorkPresenterTypeToken : TypeReference<StartStopHowWorkPresenter>()
