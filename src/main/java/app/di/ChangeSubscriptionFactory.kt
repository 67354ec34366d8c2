package app.di

import io.brasazo.premiumparking.mvp.presenters.ChangeSubscriptionPresenter
import app.parking.SubscriptionRepository
import nh.m_2
import sh.r_2

internal object ChangeSubscriptionFactory : Function2<m_2, Long, ChangeSubscriptionPresenter> {
    /**
     * invoke delegates here, so this builder can also be called without the Function2 form.
     */
    fun createChangeSubscriptionPresenter(scope: m_2, subscriptionId: Long): ChangeSubscriptionPresenter {
        // The resolved repository goes first and subscriptionId second.
        return ChangeSubscriptionPresenter(
            scope.b().d(
                sh.d(
                    r_2.e(
                        ChangeSubscriptionStoreToken().superType
                    ),
                    SubscriptionRepository::class.java
                ),
                null
            ),
            subscriptionId
        )
    }

    override fun invoke(scope: m_2, subscriptionId: Long) =
        createChangeSubscriptionPresenter(scope, subscriptionId)
}
