/*
 * Runtime type key that captures ResetPasswordPresenter through a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ResetPasswordPresenter
import org.kodein.type.TypeReference as o_2

class ResetPasswordTypeToken : o_2<ResetPasswordPresenter>()
