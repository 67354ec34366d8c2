/*
 * Names a payment entity by type and id.
 */
package api.requests

import com.google.gson.annotations.SerializedName

import io.brasazo.premiumparking.api.models.enums.PaymentEntityType

data class PaymentMethodRequestBody(
    @SerializedName("entity_type")
    val entityType: PaymentEntityType,
    @SerializedName("entity_id")
    val entityId: Long
) {
    /**
     * `Holder` nests the body under "payment_method" as the top-level JSON key.
     */
    data class Holder(
        @SerializedName("payment_method")
        val paymentMethod: PaymentMethodRequestBody
    )
}
