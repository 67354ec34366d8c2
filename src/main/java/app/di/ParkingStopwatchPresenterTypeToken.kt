/*
 * Subclasses TypeReference so the ParkingStopwatchPresenter type argument stays available to
 * Kodein at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ParkingStopwatchPresenter
import org.kodein.type.TypeReference

class ParkingStopwatchPresenterTypeToken : TypeReference<ParkingStopwatchPresenter>()
