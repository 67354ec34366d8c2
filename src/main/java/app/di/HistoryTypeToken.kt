/*
 * Runtime type key that captures HistoryPresenter through a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.HistoryPresenter
import org.kodein.type.TypeReference as o_2

class HistoryTypeToken : o_2<HistoryPresenter>()
