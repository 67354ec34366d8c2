/*
 * Captures MainPresenter as a runtime type token for Kodein lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.MainPresenter
import org.kodein.type.TypeReference

class MainPresenterKey : TypeReference<MainPresenter>()
