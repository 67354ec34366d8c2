package app.di

import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.mvp.presenters.ChooseLocationPresenter
import app.parking.LocationModel
import nh.m_2
import sh.r_2

/**
 * Every call builds a new ChooseLocationPresenter. Lookups follow its parameter order: the
 * location model first, then the location filter.
 */
internal object ChooseLocationProvider : Function1<m_2, ChooseLocationPresenter> {
    override fun invoke(scope: m_2) =
        ChooseLocationPresenter(
            scope.b().d(
                sh.d(
                    r_2.e(ChooseLocationModelToken().superType),
                    LocationModel::class.java
                ),
                null
            ),
            scope.b().d(
                sh.d(
                    r_2.e(
                        ChooseLocationFilterToken().superType
                    ),
                    LocationFilter::class.java
                ),
                null
            )
        )
}
