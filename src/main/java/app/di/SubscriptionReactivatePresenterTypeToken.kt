/*
 * Subclasses TypeReference so the SubscriptionReactivatePresenter type argument stays available to
 * Kodein at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.SubscriptionReactivatePresenter
import org.kodein.type.TypeReference

class SubscriptionReactivatePresenterTypeToken : TypeReference<SubscriptionReactivatePresenter>()
