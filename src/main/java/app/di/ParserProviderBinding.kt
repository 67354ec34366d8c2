package app.di

import app.parking.FilterFeatureLoader
import app.parking.data.FilterFeatureRepository
import app.parking.data.ProfileRepository
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

internal class ParserProviderBinding public constructor() :
    Lambda<FilterFeatureLoader>(1),
    Function1<m_2, FilterFeatureLoader> {
    /**
     * Following the argument order, FilterFeatureRepository is looked up before ProfileRepository.
     * Each call constructs a new FilterFeatureLoader.
     */
    override fun invoke(context: m_2): FilterFeatureLoader = FilterFeatureLoader(
        filterFeatureRepository =
            context.b()
                .d(d(r_2.e(ParserRefA().superType),
                FilterFeatureRepository::class.java), null),
        profileRepository =
            context.b()
                .d(d(r_2.e(ParserRefB().superType), ProfileRepository::class.java),
                    null),
    )

    public companion object {
        public val instance: ParserProviderBinding = ParserProviderBinding()
    }
}
