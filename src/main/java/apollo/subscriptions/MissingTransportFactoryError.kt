package apollo.subscriptions

/**
 * The message names the builder method that registers the missing factory.
 */
class MissingTransportFactoryError : PromoCodeRequest {

    private val message: String =
        "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`"
}
