/*
 * Kodein TypeReference subclass that captures MapFilterPresenter as a type token, with visibility
 * checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.MapFilterPresenter
import org.kodein.type.TypeReference

class MapFilterPresenterTypeRef : TypeReference<MapFilterPresenter>()
