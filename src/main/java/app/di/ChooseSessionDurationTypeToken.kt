/*
 * Fixes ChooseSessionDurationPresenter as the type argument of a TypeReference, yielding a
 * reusable runtime key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseSessionDurationPresenter
import org.kodein.type.TypeReference as o_2

class ChooseSessionDurationTypeToken : o_2<ChooseSessionDurationPresenter>()
