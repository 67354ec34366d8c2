/*
 * Wraps the reservation refund calls: requestRefund cancels a reservation with a refund type and
 * reason, getCancellationPolicyLink reads the policy link from the reservation's location, and
 * fetchRefunds returns the refund options from the cancellation form.
 */
package app.parking

import app.extensions.completableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.ParkingTimeRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ReservationRefundModel(private val api: ParkingApi,
                             private val parkingTimeRepository: ParkingTimeRepository
) {
    fun requestRefund(reservationId: Long, refundType: String, reason: String): Completable {
        // The API takes reason before refundType, the reverse of this method's parameter order.
        return api.cancelReservation(reservationId, reason, refundType).completableIoToMainThread()
    }

    /**
     * A null link becomes an empty string rather than an error.
     */
    fun getCancellationPolicyLink(reservationId: Long): Single<String> =
        parkingTimeRepository.getLocation(reservationId, false)
            .map { it.reservationCancellationPolicyLink.orEmpty() }
            .singleIoToMainThread()

    fun fetchRefunds(reservationId: Long) =
        api.getCancelReservationForm(reservationId).map { it.refunds }.singleIoToMainThread()
}
