/*
 * Runtime type key that captures ReceiptPresenter through a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ReceiptPresenter
import org.kodein.type.TypeReference as o_2

class ReceiptTypeToken : o_2<ReceiptPresenter>()
