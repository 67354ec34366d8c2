package app.di

import app.parking.CondoParkingInteractor
import app.parking.data.UnitNumberRepository
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class ValidatorProviderBinding public constructor() :
    Lambda<CondoParkingInteractor>(1),
    Function1<m_2, CondoParkingInteractor> {
    /**
     * The UnitNumberRepository lookup is passed as the parameter named condoParkingRepository. A new interactor
     * is built on each call.
     */
    override fun invoke(context: m_2): CondoParkingInteractor =
            CondoParkingInteractor(
        condoParkingRepository =
            context.instance<UnitNumberRepository>(),
    )

    public companion object {
        public val instance: ValidatorProviderBinding = ValidatorProviderBinding()
    }
}
