/*
 * Implements SubscriptionManager for a client built without a subscription transport factory, so
 * any use of subscriptions throws IllegalStateException with a hint on how to register one.
 */
package apollo.subscriptions

import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.internal.subscription.SubscriptionManager
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener
import com.apollographql.apollo.subscription.SubscriptionManagerState

class MissingTransportFactoryError : SubscriptionManager {

    /**
     * Shared text of each IllegalStateException thrown here; it names the builder method to call.
     */
    private val message: String =
        "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`"

    // Without a transport there is nothing to subscribe with: every subscription call fails with
    // the message; the connection calls have nothing to do.
    override fun <T> subscribe(subscription: Subscription<*, T, *>, callback: SubscriptionManager.Callback<T>) = throw IllegalStateException(message)
    override fun unsubscribe(subscription: Subscription<*, *, *>) = throw IllegalStateException(message)
    /**
     * Reports DISCONNECTED instead of throwing, so code that only reads the state keeps working,
     * while listener registration throws like subscribe.
     */
    override fun getState(): SubscriptionManagerState = SubscriptionManagerState.DISCONNECTED
    override fun addOnStateChangeListener(listener: OnSubscriptionManagerStateChangeListener) = throw IllegalStateException(message)
    override fun removeOnStateChangeListener(listener: OnSubscriptionManagerStateChangeListener) = throw IllegalStateException(message)
    override fun start() {}
    override fun stop() {}
    override fun reconnect() {}
}
