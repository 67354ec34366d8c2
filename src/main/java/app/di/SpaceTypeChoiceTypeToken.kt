/*
 * Captures ChooseSpaceTypePresenter as the generic argument of a TypeReference, for use as a DI
 * key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseSpaceTypePresenter
import org.kodein.type.TypeReference as o_2

class SpaceTypeChoiceTypeToken : o_2<ChooseSpaceTypePresenter>()
