/*
 * TypeReference subclass that holds CreatePasswordPresenter as its generic argument, for use as a
 * runtime type key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.CreatePasswordPresenter
import org.kodein.type.TypeReference as o_2

class CreatePasswordTypeToken : o_2<CreatePasswordPresenter>()
