/*
 * TypeReference subclass that pins CheckLoginPresenter as a runtime generic type key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.CheckLoginPresenter
import org.kodein.type.TypeReference as o_2

class CheckLoginTypeToken : o_2<CheckLoginPresenter>()
