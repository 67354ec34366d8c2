/*
 * Declares the parking-time store: blocking reads and writes on entities, Single lookups by id,
 * order number or location, and Flowable streams of active times.
 */
package app.parking.data

import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Date

interface ParkingTimeRepository {

    fun insertAll(parkingTimes: List<ParkingTime>)

    fun getById(id: Long): ParkingTime?

    fun getLocation(id: Long, isRegisteredTime: Boolean): Single<Location>

    fun getActive(): List<ParkingTime>

    fun getSessionById(id: Long): Single<ParkingTime>

    fun insert(parkingTime: ParkingTime)

    fun observeActive(): Flowable<List<ParkingTime>>

    fun getLast(): ParkingTime?

    fun updateEndDate(orderNumber: Int, date: Date)

    /**
     * Returns a Single, so it emits one list of times active at that location, checked against the
     * clock at call time.
     */
    fun observeActiveAtLocation(id: Long): Single<List<ParkingTime>>

    fun getSessionForLocation(id: Long): ParkingTime?

    fun getActiveSessionById(id: Int): Single<List<ParkingTime>>

    /**
     * Unlike getActive, the implementation keeps only entries of type "Session".
     */
    fun getActiveSessions(): List<ParkingTime>

    fun getByOrderNumber(id: Int): Single<ParkingTime>

    fun update(parkingTime: ParkingTime)

    fun delete(parkingTime: ParkingTime)

    fun getActiveAtLocation(id: Long): List<ParkingTime>

    /**
     * The implementation recounts by calling the blocking getActive on each table change.
     */
    fun observeActiveCount(): Flowable<Int>
}
