/*
 * Subclassing TypeReference fixes AddNewCardPopupPresenter as a runtime type key for Kodein
 * lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.AddNewCardPopupPresenter
import org.kodein.type.TypeReference as o_2

class AddNewCardPopupTypeToken : o_2<AddNewCardPopupPresenter>()
