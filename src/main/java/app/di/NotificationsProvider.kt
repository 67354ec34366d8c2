/*
 * Builds a NotificationsPresenter from the NotificationModel bound in the DirectDI scope. It needs
 * no caller argument, so it implements Function1.
 */
package app.di

import app.parking.NotificationModel
import io.brasazo.premiumparking.mvp.presenters.NotificationsPresenter
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object NotificationsProvider : Function1<m_2, NotificationsPresenter> {
    override fun invoke(scope: m_2) =
        NotificationsPresenter(
            scope.instance<NotificationModel>()
        )
}
