/*
 * Turns a payment-method GraphQL fragment into a PaymentMethod entity, or into null when the
 * fragment carries no paymentMethod.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import parking.PaymentMethodGqlFragment

class PaymentMethodMapper {
    /**
     * Inside run, the bare names refer to the nested paymentMethod. entityId is converted to Long,
     * and the type string goes through PaymentEntityType.fromString. Both timestamps are parsed
     * from their text and may come out null.
     */
    fun map(fragment: PaymentMethodGqlFragment): PaymentMethod? =
        fragment.paymentMethod?.run {
            PaymentMethod(
                entityId = entityId.toLong(),
                entityType = PaymentEntityType.fromString(entityType),
                name = name,
                description = description,
                last4 = last4,
                balance = balance,
                expMonth = expMonth,
                expYear = expYear,
                createdAt = createdAt.toString().parseIso8601Date(),
                updatedAt = updatedAt.toString().parseIso8601Date(),
                isDefault = isDefault
            )
        }
}
