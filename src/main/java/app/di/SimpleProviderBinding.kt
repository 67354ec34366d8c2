/*
 * Provider function for PreferenceChecker that ignores its DirectDI context and calls the
 * no-argument constructor, returning a new checker on every call.
 */
package app.di

import app.parking.PreferenceChecker
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2

internal class SimpleProviderBinding public constructor() :
    Lambda<PreferenceChecker>(1),
    Function1<m_2, PreferenceChecker> {
    override fun invoke(context: m_2): PreferenceChecker = PreferenceChecker()

    public companion object {
        public val instance: SimpleProviderBinding = SimpleProviderBinding()
    }
}
