/*
 * Provider function for FilterFeatureLoader: invoke resolves a FilterFeatureRepository and a
 * ProfileRepository from the DirectDI context and constructs a fresh loader on each call.
 */
package app.di

import app.parking.FilterFeatureLoader
import app.parking.data.FilterFeatureRepository
import app.parking.data.ProfileRepository
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class ParserProviderBinding public constructor() :
    Lambda<FilterFeatureLoader>(1),
    Function1<m_2, FilterFeatureLoader> {
    /**
     * If either type is unbound, Kodein throws before the loader is built.
     */
    override fun invoke(context: m_2): FilterFeatureLoader = FilterFeatureLoader(
        featureRepository =
            context.instance<FilterFeatureRepository>(),
        profileRepository =
            context.instance<ProfileRepository>(),
    )

    public companion object {
        public val instance: ParserProviderBinding = ParserProviderBinding()
    }
}
