/*
 * Fixes ChooseSessionExpiryPresenter as a TypeReference type argument so that it can serve as a
 * runtime key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseSessionExpiryPresenter
import org.kodein.type.TypeReference as o_2

class ChooseSessionExpiryTypeToken : o_2<ChooseSessionExpiryPresenter>()
