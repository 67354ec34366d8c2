package app.parking.model

import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The payment methods and the vehicles fetched together, so that both are saved or neither.
 */
class PaymentOptions(val holder: PaymentMethod.MultipleHolder, val vehicles: List<Vehicle>) {
    companion object {
        fun combiner() = BiFunction<PaymentMethod.MultipleHolder, List<Vehicle>, PaymentOptions> { holder, vehicles ->
            PaymentOptions(holder, vehicles)
        }
    }
}
