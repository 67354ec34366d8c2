package analytics

/** What the purchase analytics services send: the event name and its parameters. */
internal object PurchaseEvent {
    const val SUCCEEDED = "purchase"
    const val FAILED = "purchase_failed"

    fun name(succeeded: Boolean) = if (succeeded) SUCCEEDED else FAILED

    fun params(amount: Double, orderId: Long, category: String, nature: String): Map<String, String> =
        mapOf(
            "value" to amount.toString(),
            "transaction_id" to orderId.toString(),
            "item_category" to category,
            "item_variant" to nature
        )
}
