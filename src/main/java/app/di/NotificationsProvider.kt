package app.di

import app.parking.NotificationModel
import io.brasazo.premiumparking.mvp.presenters.NotificationsPresenter
import nh.m_2
import sh.r_2

/**
 * Each call builds a fresh NotificationsPresenter around the NotificationModel resolved from
 * scope.
 */
internal object NotificationsProvider : Function1<m_2, NotificationsPresenter> {
    override fun invoke(scope: m_2) =
        NotificationsPresenter(
            scope.b().d(
                sh.d(
                    r_2.e(NotificationsStoreToken().superType),
                    NotificationModel::class.java
                ),
                null
            )
        )
}
