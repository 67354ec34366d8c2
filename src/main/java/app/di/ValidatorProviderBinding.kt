package app.di

import app.parking.CondoParkingInteractor
import data.CondoParkingRepository
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

internal class ValidatorProviderBinding public constructor() :
    Lambda<CondoParkingInteractor>(1),
    Function1<m_2, CondoParkingInteractor> {
    /**
     * The CondoParkingRepository lookup is passed as the parameter named checker. A new interactor
     * is built on each call.
     */
    override fun invoke(context: m_2): CondoParkingInteractor =
            CondoParkingInteractor(
        checker =
            context.b()
                .d(d(r_2.e(ValidatorRefA().superType), CondoParkingRepository::class.java),
                    null),
    )

    public companion object {
        public val instance: ValidatorProviderBinding = ValidatorProviderBinding()
    }
}
