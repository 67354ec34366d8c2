/*
 * Kodein TypeReference subclass that captures the TicketsPresenter type as a reusable type token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.fragments

import io.brasazo.premiumparking.mvp.presenters.TicketsPresenter
import org.kodein.type.TypeReference

class TicketsPresenterToken : TypeReference<TicketsPresenter>()
