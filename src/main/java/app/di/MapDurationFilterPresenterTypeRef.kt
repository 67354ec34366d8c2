/*
 * Subclasses Kodein's TypeReference so MapDurationFilterPresenter is captured as a type token;
 * visibility checks are suppressed file-wide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.MapDurationFilterPresenter
import org.kodein.type.TypeReference

class MapDurationFilterPresenterTypeRef : TypeReference<MapDurationFilterPresenter>()
