/*
 * Fetches the active parking times from the API and mirrors them into the local repository,
 * replacing every locally active time. It also exposes a live count of active times straight from
 * the repository.
 */
package app.parking2

import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.ParkingTimeRepository
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class ParkingTimeSyncer(
    private val api: ParkingApi,
    private val parkingTimeRepository: ParkingTimeRepository
) {

    fun observeParkingTimeCount(): Flowable<Int> = parkingTimeRepository.observeActiveCount()

    fun fetchActiveParkingTimes(): Single<ParkingTime.MultipleHolder> {
        // The sync runs inside map, before the result moves to the main thread, and an exception
        // from a repository write fails the Single.
        return api.getTimesByKind("active").map { holder ->
            syncParkingTimes(holder)
            // The holder is returned unchanged after the write.
            holder
        }.singleIoToMainThread()
    }

    private fun syncParkingTimes(holder: ParkingTime.MultipleHolder) {
        // Every locally active time is deleted before the fetched times are inserted.
        parkingTimeRepository.getActive().forEach(parkingTimeRepository::delete)
        parkingTimeRepository.insertAll(holder.parkingTimes)
    }
}
