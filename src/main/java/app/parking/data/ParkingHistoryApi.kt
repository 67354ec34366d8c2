/*
 * Declares a paged parking-history fetch returning an ApiResponse list through an RxJava Single.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.reactivex.rxjava3.core.Single
import network.ApiResponse

interface ParkingHistoryApi {
    fun getParkingHistory(page: Int): Single<ApiResponse<List<HistoryParkingTime>>>

}
