/*
 * Creates a ChangeSubscriptionPresenter for one subscription id, taking the Subscription2 instance
 * from the DirectDI scope. invoke only forwards to the named builder, so both entry points return
 * the same result.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.ChangeSubscriptionPresenter
import app.parking.Subscription2
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

/**
 * As a Function2, the object can be passed wherever a (DirectDI, Long) ->
 * ChangeSubscriptionPresenter function is expected.
 */
internal object ChangeSubscriptionFactory : Function2<m_2, Long, ChangeSubscriptionPresenter> {
    fun createChangeSubscriptionPresenter(scope: m_2, subscriptionId: Long): ChangeSubscriptionPresenter {
        return ChangeSubscriptionPresenter(
            scope.instance<Subscription2>(),
            subscriptionId
        )
    }

    override fun invoke(scope: m_2, subscriptionId: Long) =
        createChangeSubscriptionPresenter(scope, subscriptionId)
}
