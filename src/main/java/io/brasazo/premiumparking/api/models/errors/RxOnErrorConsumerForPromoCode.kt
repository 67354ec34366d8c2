package io.brasazo.premiumparking.api.models.errors

import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import retrofit2.HttpException

/**
 * The error handler of a promo code: like [ErrorConsumer], plus a refusal because the parking
 * time is longer than the promo code allows.
 */
abstract class RxOnErrorConsumerForPromoCode : ErrorConsumer() {

    abstract fun handlePromoCodeHoursLimitExceeded(parsedError: ErrorParkingCostHolder.ErrorList)

    override fun accept(throwable: Throwable) {
        val body = (throwable as? HttpException)?.response()?.errorBody()?.string()
        val errors = ErrorParkingCostHolder.parse(body)?.errors
        when {
            errors?.isHoursLimitExceeded == true -> handlePromoCodeHoursLimitExceeded(errors)
            !errors?.message.isNullOrBlank() -> handleParsedError(errors?.message!!)
            else -> super.accept(throwable)
        }
    }
}
