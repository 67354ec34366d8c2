/*
 * Keeps EndlessParkingCardPresenter as the captured generic type of a TypeReference, for use as a
 * DI key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.EndlessParkingCardPresenter
import org.kodein.type.TypeReference as o_2

class EndlessParkingCardTypeToken : o_2<EndlessParkingCardPresenter>()
