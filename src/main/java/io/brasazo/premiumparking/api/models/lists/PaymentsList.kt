package io.brasazo.premiumparking.api.models.lists

import io.brasazo.premiumparking.api.models.Payment

/**
 * The payments made for a subscription; Room stores it as one JSON column.
 */
class PaymentsList : ArrayList<Payment>()
