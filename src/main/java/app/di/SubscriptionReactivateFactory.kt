/*
 * Creates a SubscriptionReactivatePresenter for one subscription id, using the SubscriptionManager
 * from scope. It mirrors ChangeSubscriptionFactory but depends on SubscriptionManager rather than
 * Subscription2. invoke only forwards to the named builder.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.SubscriptionReactivatePresenter
import app.parking.SubscriptionManager
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object SubscriptionReactivateFactory : Function2<m_2, Long, SubscriptionReactivatePresenter> {
    fun createSubscriptionReactivatePresenter(scope: m_2, subscriptionId: Long): SubscriptionReactivatePresenter {
        return SubscriptionReactivatePresenter(
            scope.instance<SubscriptionManager>(),
            subscriptionId
        )
    }

    override fun invoke(scope: m_2, subscriptionId: Long) =
        createSubscriptionReactivatePresenter(scope, subscriptionId)
}
