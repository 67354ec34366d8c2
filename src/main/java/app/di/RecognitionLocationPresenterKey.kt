/*
 * Captures RecognitionLocationPresenter as a runtime type token for Kodein binding lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.RecognitionLocationPresenter
import org.kodein.type.TypeReference

class RecognitionLocationPresenterKey : TypeReference<RecognitionLocationPresenter>()
