/*
 * Subclasses TypeReference so Kodein keeps SignUpPresenter as a runtime type argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.SignUpPresenter
import org.kodein.type.TypeReference

class SignUpPresenterTypeToken : TypeReference<SignUpPresenter>()
