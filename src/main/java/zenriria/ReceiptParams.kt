/*
 * Pairs an order number with a from-push flag and prints both with custom labels.
 */
package zenriria

data class ReceiptParams(
        val orderNumber: Int,
        val isFromPush: Boolean
) {
    override fun toString(): String =
            "ReceiptParams(orderNUmber=$orderNumber, fromPush=$isFromPush)"
}
