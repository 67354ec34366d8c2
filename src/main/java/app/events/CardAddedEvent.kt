package app.events

import io.brasazo.premiumparking.api.room.entity.PaymentMethod

/** A card was added; screens waiting for a payment method take it. */
data class CardAddedEvent(val paymentMethod: PaymentMethod)
